/*
 * Stand-in for MixinConstraints' config plugin: a class gate decides shouldApplyMixin; a method
 * whose gate fails is taken out of the mixin before Mixin attaches it.
 */
package com.moulberry.mixinconstraints;

import com.moulberry.mixinconstraints.annotations.IfBoolean;
import com.moulberry.mixinconstraints.annotations.IfBooleans;
import com.moulberry.mixinconstraints.annotations.IfMinecraftVersion;
import host.Host;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.ext.Extensions;
import org.spongepowered.asm.mixin.transformer.ext.IExtension;
import org.spongepowered.asm.mixin.transformer.ext.ITargetClassContext;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.util.Annotations;

import java.util.List;
import java.util.Set;

public class ConstraintsMixinPlugin implements IMixinConfigPlugin, IExtension {
    public void onLoad(String mixinPackage) {
        ((Extensions) ((IMixinTransformer) MixinEnvironment.getCurrentEnvironment().getActiveTransformer()).getExtensions()).add(this);
    }

    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        try {
            return passes(MixinService.getService().getBytecodeProvider().getClassNode(mixinClassName).invisibleAnnotations);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void preApply(ITargetClassContext context) {
        try {
            for (Object mixin : (Set<?>) FieldUtils.readField(context, "mixins", true)) {
                Object state = MethodUtils.invokeMethod(mixin, true, "getState");
                ((ClassNode) MethodUtils.invokeMethod(state, true, "getClassNode")).methods.removeIf(method -> !passes(method.invisibleAnnotations));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean passes(List<AnnotationNode> annotations) {
        return annotations == null || annotations.stream().allMatch(ConstraintsMixinPlugin::passes);
    }

    private static boolean passes(AnnotationNode annotation) {
        if (annotation.desc.equals(Type.getDescriptor(IfBoolean.class))) {
            boolean negate = Annotations.getValue(annotation, "negate", Boolean.FALSE);
            try {
                return (Boolean) MethodUtils.invokeStaticMethod(Class.forName(Annotations.getValue(annotation, "booleanPath")), Annotations.getValue(annotation, "booleanMethodName")) != negate;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (annotation.desc.equals(Type.getDescriptor(IfBooleans.class))) {
            return passes(Annotations.<List<AnnotationNode>>getValue(annotation));
        }
        if (annotation.desc.equals(Type.getDescriptor(IfMinecraftVersion.class))) {
            return compare(Annotations.getValue(annotation, "minVersion", "0"), Host.GAME_VERSION) <= 0
                    && compare(Host.GAME_VERSION, Annotations.getValue(annotation, "maxVersion", Host.GAME_VERSION)) <= 0;
        }
        return true;
    }

    /** Compares two versions number by number, a missing number counting as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public String getRefMapperConfig() {
        return null;
    }

    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    public List<String> getMixins() {
        return null;
    }

    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    public boolean checkActive(MixinEnvironment environment) {
        return true;
    }

    public void postApply(ITargetClassContext context) {
    }

    public void export(MixinEnvironment env, String name, boolean force, ClassNode classNode) {
    }
}
