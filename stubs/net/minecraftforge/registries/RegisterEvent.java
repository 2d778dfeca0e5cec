// Stand-in for Forge's RegisterEvent: fired once on each mod bus to fill the registries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, it carries no registry key.
 */
public class RegisterEvent extends Event {}
