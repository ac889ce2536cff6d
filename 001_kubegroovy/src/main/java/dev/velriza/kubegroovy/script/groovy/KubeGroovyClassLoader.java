package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.plugin.ClassFilter;
import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.WithScriptContext;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.bridge.TypeWrappers;
import dev.velriza.kubegroovy.typing.TypingBinding;

import groovy.lang.GroovyClassLoader;

import java.util.Set;

import org.codehaus.groovy.control.CompilationFailedException;
import org.codehaus.groovy.control.CompilerConfiguration;
import org.codehaus.groovy.control.customizers.CompilationCustomizer;
import org.codehaus.groovy.control.customizers.ImportCustomizer;
import org.jspecify.annotations.Nullable;

/// Script class loader: applies a [KubeGroovySandbox] preset per script compilation and guards class resolution with the
/// class filter.
public class KubeGroovyClassLoader extends GroovyClassLoader implements WithScriptContext {
	private final ScriptManager manager;

	public KubeGroovyClassLoader(ClassLoader parent, ScriptManager manager) {
		this(parent, manager, makeConfig(manager, null));
	}

	public KubeGroovyClassLoader(ClassLoader parent, ScriptManager manager, CompilerConfiguration config) {
		super(parent, config);
		this.manager = manager;
	}

	/// Builds the compiler configuration; without a manager no typing imports and no class filter are applied.
	public static CompilerConfiguration makeConfig(ScriptManager manager, TypeWrappers customWrappers) {
		var config = new CompilerConfiguration();
		config.setScriptBaseClass(KubeGroovyScript.class.getName());
		config.getOptimizationOptions().put("indy", true);
		// Disable @Grab dependency resolution
		config.setDisabledGlobalASTTransformations(Set.of("groovy.grape.GrabAnnotationTransformation"));

		var imports = new ImportCustomizer();
		if (manager != null) {
			for (TypingBinding typeBinding : manager.getTypingBindings()) {
				if (typeBinding.classValue() && manager.scriptType == typeBinding.scriptType()) {
					imports.addImport(typeBinding.name(), typeBinding.typeName());
				}
			}
		}
		config.addCompilationCustomizers(imports);

		ClassFilter classFilter = manager == null ? null : ScriptManager.getClassFilter();
		for (CompilationCustomizer compilationCustomizer : KubeGroovySandbox.customizers(classFilter, customWrappers)) {
			config.addCompilationCustomizers(compilationCustomizer);
		}

		return config;
	}

	/// Rejects classes the class filter does not allow.
	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		if (manager != null && !isEngineClass(name) && !manager.isClassAllowed(name)) {
			throw new ClassNotFoundException("Class not allowed by class filter: " + name);
		}

		return super.findClass(name);
	}

	/// Class filter on class resolution, except for internal engine classes that script compilation and execution
	/// require, so a custom class filter cannot break them.
	@Override
	public Class<?> loadClass(String name, boolean lookupScriptFiles, boolean preferClassOverScript, boolean resolve)
			throws ClassNotFoundException, CompilationFailedException {
		if (name != null && manager != null && !isEngineClass(name) && !manager.isClassAllowed(name)) {
			throw new ClassNotFoundException("Class not allowed by class filter: " + name);
		}

		return super.loadClass(name, lookupScriptFiles, preferClassOverScript, resolve);
	}

	/// Classes resolved directly by the engine - exempt from the class filter.
	private static boolean isEngineClass(String name) {
		return name.equals(KubeGroovyScript.class.getName())
				|| name.equals(SandboxRuntime.class.getName())
				|| Set.of(
						"org.codehaus.groovy.vmplugin.v8.IndyInterface",
						"org.codehaus.groovy.reflection.ClassInfo",
						"org.codehaus.groovy.runtime.InvokerHelper",
						"org.codehaus.groovy.runtime.ScriptBytecodeAdapter"
				).contains(name)
				|| name.startsWith("org.codehaus.groovy.transform.") && compilerTransformLoad(name)
				|| name.equals("dev.velriza.kubegroovy.script.TypeWrapperRegistry")
				|| name.equals("java.lang.Class")
				|| name.equals("java.lang.ref.SoftReference");
	}

	/// Transform classes are exempt only while the AST transformation collector is loading them; the listed
	/// transforms are never exempt.
	private static boolean compilerTransformLoad(String name) {
		if (Set.of(
				"org.codehaus.groovy.transform.ASTTestTransformation",
				"org.codehaus.groovy.transform.StaticTypesTransformation",
				"org.codehaus.groovy.transform.sc.StaticCompileTransformation"
		).contains(name)) return false;

		return StackWalker.getInstance().walk(frames ->
				frames.anyMatch(f -> f.getClassName().equals("org.codehaus.groovy.transform.ASTTransformationCollectorCodeVisitor")));
	}

	@Override
	public @Nullable Context cx() {
		return manager == null ? null : manager.context;
	}
}
