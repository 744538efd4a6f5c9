package umlaut.ui.editors;

/**
 * Declares no fields or methods, so instances carry no state.
 */
class BooleanAttributeButton$1 {}
