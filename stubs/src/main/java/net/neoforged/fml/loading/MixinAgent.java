// Stand-in for NeoForge's mixin loading: a java agent that applies the mods.toml mixin configs with the real Mixin library.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.util.*;
import java.util.regex.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();

	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		System.setProperty("mixin.service", MixinAgent.class.getName());
		MixinBootstrap.init();
		for (URL url : Collections.list(LOADER.getResources("META-INF/neoforge.mods.toml"))) {
			// Unlike NeoForge, which reads config only from the [[mixins]] tables of the parsed
			// TOML, this takes any config = "name" assignment anywhere in the file.
			Matcher config = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(new String(url.openStream().readAllBytes()));
			while (config.find()) Mixins.addConfiguration(config.group(1));
		}
		IMixinTransformer transformer = ((MixinAgent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, java.security.ProtectionDomain domain, byte[] bytes) {
				if (name == null) return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable t) {
					// The JVM would load the class unpatched, so a mixin that fails to apply ends the run.
					t.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
	}

	public String getName() { return "MixinAgent"; }
	public boolean isValid() { return true; }
	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		ClassNode node = new ClassNode();
		// Unlike NeoForge's service, transform is ignored, and the node is always read from the
		// untransformed class file.
		new ClassReader(LOADER.getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
		return node;
	}

	// Also the global property service that META-INF/services names.
	private record Key(String name) implements IPropertyKey { }
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T def) { return (T) PROPERTIES.getOrDefault(key, def); }
	public String getPropertyString(IPropertyKey key, String def) { return String.valueOf(PROPERTIES.getOrDefault(key, def)); }
}
