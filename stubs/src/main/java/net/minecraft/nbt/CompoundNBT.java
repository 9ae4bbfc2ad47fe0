// Stand-in for the host's CompoundNBT class: string values only.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        return values.getOrDefault(key, "");
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Values are quoted unescaped, unlike Minecraft, which escapes quotes and backslashes
            // within them.
            text.append(text.length() == 0 ? "{" : ",").append(entry.getKey()).append(":\"").append(entry.getValue()).append('"');
        }
        return text.length() == 0 ? "{}" : text.append('}').toString();
    }
}
