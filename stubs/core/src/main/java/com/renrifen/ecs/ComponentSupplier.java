package com.renrifen.ecs;

import java.util.HashMap;

import org.w3c.dom.Element;

import simple.persist.Persister;

/** Stand-in: builds components from world data. */
public class ComponentSupplier {

	private static final HashMap<String, Class<?>> components = new HashMap<>();

	public static void registerComponent(String name, Class<?> type) {
		components.put(name, type);
	}

	public static Object create(Element xml) throws ReflectiveOperationException {
		return Persister.read(components.get(xml.getTagName()), xml);
	}
}
