/*
 * Stand-in for Fabric Loader and the game: the Mixin service, and an entry that starts Mixin with
 * the mixin configs that fabric.mod.json names, then calls a method of the transformed Mth. An
 * argument's form gives its type: 3 int, 7L long, 5b byte, 16f float, 2.5d double, 1/3 Fraction.
 */
package host;

import com.google.common.io.Resources;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.math.Fraction;
import org.apache.commons.lang3.math.NumberUtils;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;

public class Host extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
    /** The game's version, from the system property minecraft.version. */
    public static final String GAME_VERSION = System.getProperty("minecraft.version", "26.2");
    private static IMixinTransformer transformer;
    private static IConsumer<Phase> phaseConsumer;
    private static final ClassLoader GAME = start();

    private static ClassLoader start() {
        System.setProperty("mixin.service", Host.class.getName());
        MixinBootstrap.init();
        try {
            String mod = Resources.toString(Resources.getResource("fabric.mod.json"), StandardCharsets.UTF_8);
            for (JsonElement config : new JsonParser().parse(mod).getAsJsonObject().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        phaseConsumer.accept(Phase.DEFAULT);
        return new ClassLoader(Host.class.getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("net.minecraft.")) {
                    return super.loadClass(name, resolve);
                }
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    try {
                        byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                        loaded = defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                return loaded;
            }
        };
    }

    public static Object call(String... args) throws Throwable {
        Class<?>[] types = new Class<?>[args.length - 1];
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String arg = args[i + 1];
            Object value = arg.equals("null") ? null : arg.contains("/") ? Fraction.getFraction(arg)
                    : arg.endsWith("b") ? Byte.valueOf(arg.substring(0, arg.length() - 1)) : NumberUtils.createNumber(arg);
            types[i] = value == null ? Fraction.class : ObjectUtils.defaultIfNull(ClassUtils.wrapperToPrimitive(value.getClass()), value.getClass());
            values[i] = value;
        }
        try {
            return Class.forName("net.minecraft.util.Mth", true, GAME).getMethod(args[0], types).invoke(null, values);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public static void main(String[] args) throws Throwable {
        System.out.println(call(args));
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory) {
            transformer = ((IMixinTransformerFactory) internal).createTransformer();
        }
        super.offer(internal);
    }

    public void wire(Phase phase, IConsumer<Phase> consumer) {
        super.wire(phase, consumer);
        phaseConsumer = consumer;
    }

    private static byte[] bytes(String name) throws IOException, ClassNotFoundException {
        URL url = Host.class.getClassLoader().getResource(name.replace('.', '/') + ".class");
        if (url == null) {
            throw new ClassNotFoundException(name);
        }
        return Resources.toByteArray(url);
    }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true);
    }

    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    /**
     * runTransformers is ignored, and the bytes always come straight from the class path, whereas
     * Fabric Loader's service honours the flag.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, readerFlags);
        return node;
    }

    public URL[] getClassPath() {
        return new URL[0];
    }

    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, true);
    }

    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, getClass().getClassLoader());
    }

    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    public String getName() {
        return "Oxidizium stand-in host";
    }

    public boolean isValid() {
        return true;
    }

    public IClassProvider getClassProvider() {
        return this;
    }

    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    public IClassTracker getClassTracker() {
        return null;
    }

    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    public Collection<String> getPlatformAgents() {
        return Collections.emptyList();
    }

    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    public InputStream getResourceAsStream(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }
}
