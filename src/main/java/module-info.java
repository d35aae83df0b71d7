module renrifen.shops {

	requires de.rpgframework.core;
	requires transitive renrifen.core;
	requires simple.persist;
	requires lombok;
	requires renrifen.inventory;

	exports com.renrifen.shops;
	exports com.renrifen.shops.commands;
	// For the core to read the texts and build the component.
	opens com.renrifen.shops;
	opens com.renrifen.shops.ecs;

	// Makes ShopPlugin discoverable to the core through ServiceLoader.
	provides com.renrifen.RenriFenPlugin with com.renrifen.shops.ShopPlugin;
}
