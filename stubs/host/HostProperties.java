/*
 * Stand-in for the global property store that the game's launcher gives Mixin: a map in memory.
 */
package host;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HostProperties implements IGlobalPropertyService {
    private static final Map<String, IPropertyKey> KEYS = new ConcurrentHashMap<>();
    private static final Map<IPropertyKey, Object> VALUES = new ConcurrentHashMap<>();

    public IPropertyKey resolveKey(String name) {
        return KEYS.computeIfAbsent(name, n -> new IPropertyKey() {
        });
    }

    public <T> T getProperty(IPropertyKey key) {
        return getProperty(key, null);
    }

    public void setProperty(IPropertyKey key, Object value) {
        VALUES.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) VALUES.getOrDefault(key, defaultValue);
    }

    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = VALUES.get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
