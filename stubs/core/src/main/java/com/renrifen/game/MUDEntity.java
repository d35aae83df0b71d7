package com.renrifen.game;

import java.util.*;

/** Stand-in. */
public class MUDEntity {

	private final Template template;
	private final String name;
	private final HashMap<String, Object> components = new HashMap<>();
	private MUDEntity location;

	public record Template(String getId) {
	}

	public MUDEntity(Template template, String name) {
		this.template = template;
		this.name = name;
	}

	public Template getTemplate() {
		return template;
	}

	public String getName() {
		return name;
	}

	public MUDEntity getLocation() {
		return location;
	}

	public void setLocation(MUDEntity location) {
		this.location = location;
	}

	public <T> Optional<T> getComponent(Class<T> type) {
		return components.values().stream().filter(type::isInstance).map(type::cast).findFirst();
	}

	public Set<String> getComponentNames() {
		return components.keySet();
	}

	public void addComponent(String name, Object component) {
		components.put(name, component);
	}
}
