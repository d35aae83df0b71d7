/** Stand-in for de.rpgframework.core. */
module de.rpgframework.core {
}
