/*
 * Stand-in for jcolibri.cbrcore.Attribute of jCOLIBRI 2 (the CBR framework by the maker of the course the teams were written for, so not fetched):
 * names a bean property of a case component class. Two attributes with the same name and class
 * are equal. The value is read through the public getter get<Name>() or else the declared field.
 */
package jcolibri.cbrcore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Attribute {
	private final String name;
	private final Class<?> ownerClass;

	public Attribute(String name, Class<?> ownerClass) {
		this.name = name;
		this.ownerClass = ownerClass;
	}

	public String getName() {
		return name;
	}

	/** The value of this attribute in the given component (boxed), or null. */
	public Object getValue(Object component) {
		if (component == null)
			return null;
		try {
			Method getter = getter(component.getClass());
			if (getter != null)
				return getter.invoke(component);
			Field f = field(component.getClass());
			return f == null ? null : f.get(component);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot read " + name + " of " + component.getClass().getName(), e);
		}
	}

	/** The declared type of the property (setter parameter or field), or null if there is none. */
	public Class<?> getType() {
		Method setter = setter(ownerClass);
		if (setter != null)
			return setter.getParameterTypes()[0];
		Field f = field(ownerClass);
		return f == null ? null : f.getType();
	}

	/** Puts the value into the component through its setter or else the field. */
	public void setValue(Object component, Object value) {
		try {
			Method setter = setter(component.getClass());
			if (setter != null) {
				setter.invoke(component, value);
				return;
			}
			Field f = field(component.getClass());
			if (f == null)
				throw new IllegalArgumentException(component.getClass().getName() + " has no property " + name);
			f.set(component, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot set " + name + " of " + component.getClass().getName(), e);
		}
	}

	private String capitalised() {
		return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	private Method getter(Class<?> c) {
		try {
			return c.getMethod("get" + capitalised());
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	private Method setter(Class<?> c) {
		for (Method m : c.getMethods())
			if (m.getName().equals("set" + capitalised()) && m.getParameterCount() == 1)
				return m;
		return null;
	}

	private Field field(Class<?> c) {
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}

	public boolean equals(Object o) {
		if (!(o instanceof Attribute))
			return false;
		Attribute a = (Attribute) o;
		return name.equals(a.name) && ownerClass == a.ownerClass;
	}

	public int hashCode() {
		return name.hashCode() * 31 + (ownerClass == null ? 0 : ownerClass.hashCode());
	}

	public String toString() {
		return (ownerClass == null ? "" : ownerClass.getSimpleName() + ".") + name;
	}
}
