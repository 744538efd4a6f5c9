package umlaut.ui.controllers;

import java.io.Serializable;

/**
 * One name/value property of a classifier, shown as a row of the class editor's properties table.
 * It is immutable: a changed row is stored as a new property.
 */
public class ClassProperty implements Serializable {
	/**
	 * Either string may be null or empty; both are stored as given, unchecked.
	 */
	public ClassProperty(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	private final String name;
	private final String value;
}
