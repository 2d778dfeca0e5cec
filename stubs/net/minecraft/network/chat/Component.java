// Stand-in for the game's Component: literal or translated text with arguments and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.locale.Language;

/**
 * A class here, while the game's Component is an interface; this text carries no style.
 */
public class Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final String key, literal;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public static Component m_237115_(String key) { return new Component(key, null, new Object[0]); }

    public static Component m_237110_(String key, Object... args) { return new Component(key, null, args); }

    public static Component m_237113_(String text) { return new Component(null, text, new Object[0]); }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder();
        if (literal != null) {
            out.append(literal);
        } else {
            Matcher m = FORMAT.matcher(Language.get(key));
            int next = 0;
            while (m.find()) {
                String part = "%";
                if (m.group(2).equals("s")) {
                    int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                    Object arg = i < args.length ? args[i] : "";
                    part = arg instanceof Component c ? c.getString() : String.valueOf(arg);
                }
                m.appendReplacement(out, Matcher.quoteReplacement(part));
            }
            m.appendTail(out);
        }
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override
    public String toString() { return getString(); }
}
