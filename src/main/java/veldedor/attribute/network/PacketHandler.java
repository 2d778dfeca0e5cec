/*
 * Creates the mod's network channel and registers both packet types on it, so register must run
 * before any packet is sent. Client and server connect only when their protocol strings are equal.
 */
package veldedor.attribute.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";

    // Cria o canal de comunicação direto (Canal especial: veldedor_attribute_core:main)
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("veldedor_attribute_core", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids follow registration order, 0 for the client-to-server packet and 1 for the reply, so
        // both sides must register in this same order.
        int id = 0;
        // Registra ida
        INSTANCE.registerMessage(id++, C2SUpdateAttributesPacket.class,
                C2SUpdateAttributesPacket::toBytes, C2SUpdateAttributesPacket::new, C2SUpdateAttributesPacket::handle);
        // Registra volta
        INSTANCE.registerMessage(id++, S2CSyncAttributesPacket.class,
                S2CSyncAttributesPacket::toBytes, S2CSyncAttributesPacket::new, S2CSyncAttributesPacket::handle);
    }
}
