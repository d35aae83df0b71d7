package com.renrifen.game;

/** Stand-in. */
public class MobileEntity extends MUDEntity {

	public MobileEntity(Template template, String name) {
		super(template, name);
	}
}
