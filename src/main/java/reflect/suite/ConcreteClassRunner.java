/*
 * Runs the public member classes of klass, handing the superclass only the non-abstract ones in
 * getClasses order. Interfaces count as abstract, so they are dropped too.
 */
package reflect.suite;

import Md.h_2;

import Nd.j_2;

import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class ConcreteClassRunner extends h_2 {

	public ConcreteClassRunner(Class<?> klass, j_2 runnerBuilder)
			throws Throwable {
		super(runnerBuilder, klass, filterConcrete(klass.getClasses()));
	}

	public static Class<?>[] filterConcrete(Class<?>[] classes) {
		ArrayList<Class<?>> concretes = new ArrayList<Class<?>>(classes.length);

		for (Class<?> clazz : classes) {
			if (!Modifier.isAbstract(clazz.getModifiers())) {
				concretes.add(clazz);
			}
		}
		return concretes.toArray(new Class<?>[concretes.size()]);
	}

}
