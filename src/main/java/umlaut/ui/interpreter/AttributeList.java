/*
 * Holds one shared AttributeController constant for each attribute the interpreter knows, each
 * built from a camel-case attribute name, plus a Hashtable that maps each constant to a
 * lower-case, underscore-separated name. The constants are created once when the class loads and
 * are meant to be used as they are, so any code that looks names up should pass these same
 * instances as keys. The table covers every constant declared here.
 */
package umlaut.ui.interpreter;

import java.util.Hashtable;

import umlaut.ui.controllers.AttributeController;

public class AttributeList {

  /*
   * attribute types
   */
  public static final AttributeController AGGREGATION = new AttributeController("aggregation");
  /**
   * The string given to each constructor is the camel-case attribute name; the names table holds
   * the underscore form.
   */
  public static final AttributeController ALIAS = new AttributeController("alias");
  public static final AttributeController BASE_CLASS = new AttributeController("baseClass");
  public static final AttributeController BODY = new AttributeController("body");
  public static final AttributeController CHANGE_EXPRESSION = new AttributeController("changeExpression");
  public static final AttributeController CHANGEABILITY = new AttributeController("changeability");
  public static final AttributeController CONCURRENCY = new AttributeController("concurrency");
  public static final AttributeController DEFAULT_VALUE = new AttributeController("defaultValue");
  public static final AttributeController DESCRIPTION = new AttributeController("description");
  public static final AttributeController DISCRIMINATOR = new AttributeController("discriminator");
  public static final AttributeController DURATION = new AttributeController("duration");
  public static final AttributeController EXPRESSION = new AttributeController("expression");
  public static final AttributeController ICON = new AttributeController("icon");
  public static final AttributeController INITIAL_VALUE = new AttributeController("initialValue");
  /**
   * The attributes named with an "is" prefix map to names that keep it, such as is_abstract.
   */
  public static final AttributeController IS_ABSTRACT = new AttributeController("isAbstract");
  public static final AttributeController IS_ACTIVE = new AttributeController("isActive");
  public static final AttributeController IS_ASYNCHRONOUS = new AttributeController("isAsynchronous");
  public static final AttributeController IS_CONCURRENT = new AttributeController("isConcurrent");
  public static final AttributeController IS_INSTANTIABLE = new AttributeController("isInstantiable");
  public static final AttributeController IS_LEAF = new AttributeController("isLeaf");
  public static final AttributeController IS_ROOT = new AttributeController("isRoot");
  public static final AttributeController IS_NAVIGABLE = new AttributeController("isNavigable");
  /**
   * ORDERING sits among the "is" attributes yet maps to the plain name ordering.
   */
  public static final AttributeController ORDERING = new AttributeController("ordering");
  public static final AttributeController IS_POLYMORPHIC = new AttributeController("isPolymorphic");
  public static final AttributeController IS_QUERY = new AttributeController("isQuery");
  public static final AttributeController IS_REGION = new AttributeController("isRegion");
  public static final AttributeController KIND = new AttributeController("kind");
  public static final AttributeController MAPPING = new AttributeController("mapping");
  public static final AttributeController MODE = new AttributeController("mode");
  public static final AttributeController MULTIPLICITY = new AttributeController("multiplicity");
  public static final AttributeController NAME = new AttributeController("name");
  public static final AttributeController OWNER_SCOPE = new AttributeController("ownerScope");
  public static final AttributeController RECURRENCE = new AttributeController("recurrence");
  public static final AttributeController SCRIPT = new AttributeController("script");
  public static final AttributeController SPECIFICATION = new AttributeController("specification");
  public static final AttributeController TAG = new AttributeController("tag");
  public static final AttributeController TARGET = new AttributeController("target");
  public static final AttributeController TARGET_SCOPE = new AttributeController("targetScope");
  public static final AttributeController VALUE = new AttributeController("value");
  public static final AttributeController VISIBILITY = new AttributeController("visibility");
  public static final AttributeController LANGUAGE = new AttributeController("language");
  /**
   * The attributes from here to GEOMETRY hold size, position and geometry rather than model
   * properties.
   */
  public static final AttributeController ALLOCATED_WIDTH = new AttributeController("allocatedWidth");
  public static final AttributeController ALLOCATED_HEIGHT = new AttributeController("allocatedHeight");
  public static final AttributeController X_COORDINATE = new AttributeController("xCoordinate");
  public static final AttributeController Y_COORDINATE = new AttributeController("yCoordinate");
  public static final AttributeController GEOMETRY = new AttributeController("geometry");
  
  /*
   * non-UML attributes
   */
  public static final AttributeController ROLENAME = new AttributeController("roleName");
  
  /*
   * converts an attribute to a string
   */
  public static final Hashtable names = new Hashtable();

  static {
    // Static initializers run in text order, so every constant above already exists here; moving
    // this block above the fields would put null keys into the Hashtable, which rejects them.
    names.put(AGGREGATION, "aggregation");
    names.put(ALIAS, "alias");
    // One camel-case word boundary becomes one underscore: baseClass gives base_class.
    names.put(BASE_CLASS, "base_class");
    names.put(BODY, "body");
    names.put(CHANGE_EXPRESSION, "change_expression");
    names.put(CHANGEABILITY, "changeability");
    names.put(CONCURRENCY, "concurrency");
    // defaultValue gives default_value by the same rule.
    names.put(DEFAULT_VALUE, "default_value");
    names.put(DESCRIPTION, "description");
    names.put(DISCRIMINATOR, "discriminator");
    names.put(DURATION, "duration");
    names.put(EXPRESSION, "expression");
    names.put(ICON, "icon");
    names.put(INITIAL_VALUE, "initial_value");
    names.put(IS_ABSTRACT, "is_abstract");
    names.put(IS_ACTIVE, "is_active");
    names.put(IS_ASYNCHRONOUS, "is_asynchronous");
    names.put(IS_CONCURRENT, "is_concurrent");
    names.put(IS_INSTANTIABLE, "is_instantiable");
    names.put(IS_LEAF, "is_leaf");
    names.put(IS_ROOT, "is_root");
    names.put(IS_NAVIGABLE, "is_navigable");
    // A single-word name such as ordering stays the same.
    names.put(ORDERING, "ordering");
    names.put(IS_POLYMORPHIC, "is_polymorphic");
    names.put(IS_QUERY, "is_query");
    names.put(IS_REGION, "is_region");
    names.put(KIND, "kind");
    names.put(MAPPING, "mapping");
    names.put(MODE, "mode");
    names.put(MULTIPLICITY, "multiplicity");
    names.put(NAME, "name");
    // ownerScope gives owner_scope.
    names.put(OWNER_SCOPE, "owner_scope");
    names.put(RECURRENCE, "recurrence");
    names.put(SCRIPT, "script");
    names.put(SPECIFICATION, "specification");
    names.put(TAG, "tag");
    names.put(TARGET, "target");
    names.put(TARGET_SCOPE, "target_scope");
    names.put(VALUE, "value");
    names.put(VISIBILITY, "visibility");
    names.put(LANGUAGE, "language");
    // allocatedWidth gives allocated_width, and allocatedHeight on the next line gives
    // allocated_height.
    names.put(ALLOCATED_WIDTH, "allocated_width");
    names.put(ALLOCATED_HEIGHT, "allocated_height");
    // A one-letter first word still gets an underscore: xCoordinate gives x_coordinate.
    names.put(X_COORDINATE, "x_coordinate");
    names.put(Y_COORDINATE, "y_coordinate");
    names.put(GEOMETRY, "geometry");
    // roleName maps to rolename with no underscore, unlike the camel-case rule the other entries
    // follow.
    names.put(ROLENAME, "rolename");
  }
}
