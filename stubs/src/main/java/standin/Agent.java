// Stand-in for Fabric Loader's launch: an agent applying mixins with the real Mixin library.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Agent {
    public static void premain(String args, Instrumentation instrumentation) {
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        // Only plain string config names are read; Fabric Loader also accepts objects that name a
        // config with an environment.
        Loader.mods().forEach(mod -> mod.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString())));
        // One JVM plays client and integrated server, so the client mixins apply as well.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        MixinService.phases.accept(MixinEnvironment.Phase.INIT);
        MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.factory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null) return null;
                try {
                    String binary = name.replace('/', '.');
                    return transformer.transformClassBytes(binary, binary, bytes);
                } catch (Throwable failure) {
                    // The JVM swallows exceptions from here, so print them and fail the load instead
                    // of running the class unmixed.
                    failure.printStackTrace();
                    return new byte[] {0};
                }
            }
        });
    }
}
