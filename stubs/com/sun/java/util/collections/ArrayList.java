/*
 * Stand-in for com.sun.java.util.collections.ArrayList (not the original), the list class of Sun's
 * old collections library for JDK 1.1, which no registry serves: the java.util.ArrayList it was
 * the forerunner of.
 */
package com.sun.java.util.collections;

/**
 * Unlike Sun's JDK 1.1 class, this one is generic and a java.util.ArrayList.
 */
public class ArrayList<E> extends java.util.ArrayList<E> {
	private static final long serialVersionUID = 1L;

	public ArrayList() {
	}
}
