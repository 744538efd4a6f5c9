/*
 * Builds a fixed catalogue of ClassController instances, one per kind of model or diagram element,
 * each created from a CamelCase type string, and pairs each with an upper-case identifier in the
 * names table. All of it is static state set up once when the class is loaded: the constants are
 * constructed in declaration order, then images is filled from them, then names is created and the
 * static block fills it. Externalizable looks up names with a node's getClassId() to print the NEW
 * line for a freshly externalized node, so each identifier stored here is the type token seen in
 * that output.
 */
package umlaut.ui.interpreter;

import java.util.Hashtable;

import umlaut.ui.controllers.ClassController;

/** This is a class containing the list of all graphic elements, as well as the 
	names with which they can be NEWed */
public class ClassList {


	/**
	 * Each constant is one ClassController built once at class load and shared by every user of
	 * this class; these same instances are the keys of names, so a controller created elsewhere
	 * with the same string finds an entry only if ClassController's equals and hashCode match it.
	 * The constructor string is the CamelCase form of the constant's name, for example
	 * ACTION_STATE comes from "ActionState". A new element type needs both a constant here and a
	 * put in the static block, or names.get returns null and Externalizable prints NEW null
	 * followed by the Id.
	 */
	public static final ClassController
	ACTION = new ClassController("Action"),
		  ACTION_SEQUENCE = new ClassController("ActionSequence"),
		  ACTION_STATE = new ClassController("ActionState"),
		  ACTIVITY_MODEL = new ClassController("ActivityModel"),
		  ACTIVITY_STATE = new ClassController("ActivityState"),
		  ACTOR = new ClassController("Actor"),
		  ARGUMENT = new ClassController("Argument"),
		  ASSOCIATION = new ClassController("Association"),
		  ASSOCIATION_CLASS = new ClassController("AssociationClass"),
		  ASSOCIATION_END = new ClassController("AssociationEnd"),
		  ASSOCIATION_END_ROLE = new ClassController("AssociationEndRole"),
		  ASSOCIATION_ROLE = new ClassController("AssociationRole"),
		  ATTRIBUTE = new ClassController("Attribute"),
		  ATTRIBUTE_LINK = new ClassController("AttributeLink"),
		  BEHAVIORAL_FEATURE = new ClassController("BehavioralFeature"),
		  BINDING = new ClassController("Binding"),
		  CALL_ACTION = new ClassController("CallAction"),
		  CALL_EVENT = new ClassController("CallEvent"),
		  CHANGE_EVENT = new ClassController("ChangeEvent"),
		  CLASS = new ClassController("Class"),
		  CLASS_DIAGRAM = new ClassController("ClassDiagram"),
		  CLASSIFIER = new ClassController("Classifier"),
		  CLASSIFIER_IN_STATE = new ClassController("ClassifierInState"),
		  CLASSIFIER_ROLE = new ClassController("ClassifierRole"),
		  COLLABORATION = new ClassController("Collaboration"),
		  COMMENT = new ClassController("Comment"),
		  COMPONENT = new ClassController("Component"),
		  COMPOSITE_STATE = new ClassController("CompositeState"),
		  CONSTRAINT = new ClassController("Constraint"),
		  CREATE_ACTION = new ClassController("CreateAction"),
		  DATA_TYPE = new ClassController("DataType"),
		  DATA_VALUE = new ClassController("DataValue"),
		  DEPENDENCY = new ClassController("Dependency"),
		  DESTROY_ACTION = new ClassController("DestroyAction"),
		  ELEMENT_OWNERSHIP = new ClassController("ElementOwnership"),
		  ELEMENT_REFERENCE = new ClassController("ElementReference"),
		  ENUMERATION = new ClassController("Enumeration"),
		  ENUMERATION_LITERAL = new ClassController("EnumerationLiteral"),
		  EVENT = new ClassController("Event"),
		  EXCEPTION = new ClassController("Exception"),
		  FEATURE = new ClassController("Feature"),
		  GENERALIZABLE_ELEMENT = new ClassController("GeneralizableElement"),
		  GENERALIZATION = new ClassController("Generalization"),
		  GUARD = new ClassController("Guard"),
		  INSTANCE = new ClassController("Instance"),
		  INTERACTION = new ClassController("Interaction"),
		  INTERFACE = new ClassController("Interface"),
		  LINK = new ClassController("Link"),
		  LINK_END = new ClassController("LinkEnd"),
		  LINK_OBJECT = new ClassController("LinkObject"),
		  LOCAL_INVOCATION = new ClassController("LocalInvocation"),
		  MESSAGE = new ClassController("Message"),
		  MESSAGE_INSTANCE = new ClassController("MessageInstance"),
		  METHOD = new ClassController("Method"),
		  MODEL = new ClassController("Model"),
		  MODEL_ELEMENT = new ClassController("ModelElement"),
		  NAMESPACE = new ClassController("Namespace"),
		  NODE = new ClassController("Node"),
		  OBJECT = new ClassController("Object"),
		  OBJECT_FLOW_STATE = new ClassController("ObjectFlowState"),
		  OPERATION = new ClassController("Operation"),
		  PACKAGE = new ClassController("Package"),
		  PARAMETER = new ClassController("Parameter"),
		  PARTITION = new ClassController("Partition"),
		  PRIMITIVE = new ClassController("Primitive"),
		  PSEUDO_STATE = new ClassController("PseudoState"),
		  RECEPTION = new ClassController("Reception"),
		  REFINEMENT = new ClassController("Refinement"),
		  REQUEST = new ClassController("Request"),
		  RETURN_ACTION = new ClassController("ReturnAction"),
		  SEND_ACTION = new ClassController("SendAction"),
		  SIGNAL = new ClassController("Signal"),
		  SIGNAL_EVENT = new ClassController("SignalEvent"),
		  SIMPLE_STATE = new ClassController("SimpleState"),
		  STATE = new ClassController("State"),
		  STATE_MACHINE = new ClassController("StateMachine"),
		  STATE_VERTEX = new ClassController("StateVertex"),
		  STEREOTYPE = new ClassController("Stereotype"),
		  STRUCTURAL_FEATURE = new ClassController("StructuralFeature"),
		  SUBMACHINE_STATE = new ClassController("SubmachineState"),
		  SUBSYSTEM = new ClassController("Subsystem"),
		  TAGGED_VALUE = new ClassController("TaggedValue"),
		  TERMINATE_ACTION = new ClassController("TerminateAction"),
		  TIME_EVENT = new ClassController("TimeEvent"),
		  TRACE = new ClassController("Trace"),
		  TRANSITION = new ClassController("Transition"),
		  UNINTERPRETED_ACTION = new ClassController("UninterpretedAction"),
		  USAGE = new ClassController("Usage"),
		  USE_CASE = new ClassController("UseCase"),
		  USE_CASE_INSTANCE = new ClassController("UseCaseInstance"),
		  VIEW_ELEMENT = new ClassController("ViewElement"),
		  DIAGRAM = new ClassController("Diagram"),
		  GRAPHIC_ELEMENT = new ClassController("GraphicElement"),
		  PATTERN_OCCURRENCE = new ClassController("PatternOccurrence"),
		  PATTERN_PARTICIPATION = new ClassController("PatternParticipation");

	/**
	 * Holds the controllers in alphabetical order of their constant names, so DIAGRAM falls
	 * between DESTROY_ACTION and ELEMENT_OWNERSHIP and GRAPHIC_ELEMENT between GENERALIZATION and
	 * GUARD, not at the end as in the declarations. The entries are the very instances declared
	 * above, so this declaration must stay below them: naming a static field in an initializer
	 * before its declaration is an illegal forward reference, which the compiler rejects.
	 */
	public static ClassController[] images = new ClassController[]{ACTION, ACTION_SEQUENCE, ACTION_STATE, ACTIVITY_MODEL, ACTIVITY_STATE, ACTOR, ARGUMENT, ASSOCIATION, ASSOCIATION_CLASS, ASSOCIATION_END, ASSOCIATION_END_ROLE, ASSOCIATION_ROLE, ATTRIBUTE, ATTRIBUTE_LINK, BEHAVIORAL_FEATURE, BINDING, CALL_ACTION, CALL_EVENT, CHANGE_EVENT, CLASS, CLASS_DIAGRAM, CLASSIFIER, CLASSIFIER_IN_STATE, CLASSIFIER_ROLE, COLLABORATION, COMMENT, COMPONENT, COMPOSITE_STATE, CONSTRAINT, CREATE_ACTION, DATA_TYPE, DATA_VALUE, DEPENDENCY, DESTROY_ACTION, DIAGRAM, ELEMENT_OWNERSHIP, ELEMENT_REFERENCE, ENUMERATION, ENUMERATION_LITERAL, EVENT, EXCEPTION, GENERALIZABLE_ELEMENT, GENERALIZATION, GRAPHIC_ELEMENT, GUARD, INSTANCE, INTERACTION, INTERFACE, LINK, LINK_END, LINK_OBJECT, LOCAL_INVOCATION, MESSAGE, MESSAGE_INSTANCE, METHOD, MODEL, MODEL_ELEMENT, NAMESPACE, NODE, OBJECT, OBJECT_FLOW_STATE, OPERATION, PACKAGE, PARAMETER, PARTITION, PRIMITIVE, PSEUDO_STATE, RECEPTION, REFINEMENT, REQUEST, RETURN_ACTION, SEND_ACTION, SIGNAL, SIGNAL_EVENT, SIMPLE_STATE, STATE, STATE_MACHINE, STATE_VERTEX, STEREOTYPE, STRUCTURAL_FEATURE, SUBMACHINE_STATE, SUBSYSTEM, TAGGED_VALUE, TERMINATE_ACTION, TIME_EVENT, TRACE, TRANSITION, UNINTERPRETED_ACTION, USAGE, USE_CASE, USE_CASE_INSTANCE, VIEW_ELEMENT};

	/**
	 * Maps a controller to its upper-case type identifier. Hashtable finds keys through
	 * ClassController's equals and hashCode and throws NullPointerException on a null key or
	 * value, so a lookup with a null class id fails rather than returning null. The final modifier
	 * fixes only the reference; put can still change the contents after loading.
	 */
	public static final Hashtable<ClassController, String> names = new Hashtable<ClassController, String>();
	static {
		// The block must follow the declaration of names, since it puts into a table that has to
		// exist first. The entries follow one pattern, UML_ followed by the constant's own name:
		// ACTION_SEQUENCE, built from "ActionSequence", is stored as UML_ACTION_SEQUENCE, so
		// externalizing a node whose getClassId() is ACTION_SEQUENCE under Id 7 prints NEW
		// UML_ACTION_SEQUENCE 7.
		names.put(ACTION, "UML_ACTION");
		names.put(ACTION_SEQUENCE, "UML_ACTION_SEQUENCE");
		names.put(ACTION_STATE, "UML_ACTION_STATE");
		names.put(ACTIVITY_MODEL, "UML_ACTIVITY_MODEL");
		names.put(ACTIVITY_STATE, "UML_ACTIVITY_STATE");
		names.put(ACTOR, "UML_ACTOR");
		names.put(ARGUMENT, "UML_ARGUMENT");
		names.put(ASSOCIATION, "UML_ASSOCIATION");
		names.put(ASSOCIATION_CLASS, "UML_ASSOCIATION_CLASS");
		names.put(ASSOCIATION_END, "UML_ASSOCIATION_END");
		names.put(ASSOCIATION_END_ROLE, "UML_ASSOCIATION_END_ROLE");
		names.put(ASSOCIATION_ROLE, "UML_ASSOCIATION_ROLE");
		names.put(ATTRIBUTE, "UML_ATTRIBUTE");
		names.put(ATTRIBUTE_LINK, "UML_ATTRIBUTE_LINK");
		names.put(BEHAVIORAL_FEATURE, "UML_BEHAVIORAL_FEATURE");
		names.put(BINDING, "UML_BINDING");
		names.put(CALL_ACTION, "UML_CALL_ACTION");
		names.put(CALL_EVENT, "UML_CALL_EVENT");
		names.put(CHANGE_EVENT, "UML_CHANGE_EVENT");
		// CLASS, CLASS_DIAGRAM and, further down, DIAGRAM are separate keys with separate
		// identifiers; the shared prefix means nothing to the table, which matches whole keys
		// only.
		names.put(CLASS, "UML_CLASS");
		names.put(CLASS_DIAGRAM, "UML_CLASS_DIAGRAM");
		names.put(CLASSIFIER, "UML_CLASSIFIER");
		names.put(CLASSIFIER_IN_STATE, "UML_CLASSIFIER_IN_STATE");
		names.put(CLASSIFIER_ROLE, "UML_CLASSIFIER_ROLE");
		names.put(COLLABORATION, "UML_COLLABORATION");
		names.put(COMMENT, "UML_COMMENT");
		names.put(COMPONENT, "UML_COMPONENT");
		names.put(COMPOSITE_STATE, "UML_COMPOSITE_STATE");
		names.put(CONSTRAINT, "UML_CONSTRAINT");
		names.put(CREATE_ACTION, "UML_CREATE_ACTION");
		names.put(DATA_TYPE, "UML_DATA_TYPE");
		names.put(DATA_VALUE, "UML_DATA_VALUE");
		names.put(DEPENDENCY, "UML_DEPENDENCY");
		names.put(DESTROY_ACTION, "UML_DESTROY_ACTION");
		names.put(ELEMENT_OWNERSHIP, "UML_ELEMENT_OWNERSHIP");
		names.put(ELEMENT_REFERENCE, "UML_ELEMENT_REFERENCE");
		names.put(ENUMERATION, "UML_ENUMERATION");
		names.put(ENUMERATION_LITERAL, "UML_ENUMERATION_LITERAL");
		names.put(EVENT, "UML_EVENT");
		names.put(EXCEPTION, "UML_EXCEPTION");
		names.put(FEATURE, "UML_FEATURE");
		names.put(GENERALIZABLE_ELEMENT, "UML_GENERALIZABLE_ELEMENT");
		names.put(GENERALIZATION, "UML_GENERALIZATION");
		names.put(GUARD, "UML_GUARD");
		names.put(INSTANCE, "UML_INSTANCE");
		names.put(INTERACTION, "UML_INTERACTION");
		names.put(INTERFACE, "UML_INTERFACE");
		names.put(LINK, "UML_LINK");
		names.put(LINK_END, "UML_LINK_END");
		names.put(LINK_OBJECT, "UML_LINK_OBJECT");
		names.put(LOCAL_INVOCATION, "UML_LOCAL_INVOCATION");
		names.put(MESSAGE, "UML_MESSAGE");
		names.put(MESSAGE_INSTANCE, "UML_MESSAGE_INSTANCE");
		names.put(METHOD, "UML_METHOD");
		names.put(MODEL, "UML_MODEL");
		names.put(MODEL_ELEMENT, "UML_MODEL_ELEMENT");
		names.put(NAMESPACE, "UML_NAMESPACE");
		names.put(NODE, "UML_NODE");
		// OBJECT, like CLASS and EXCEPTION above, is a constant of this class that shares its name
		// with a Java concept; as a key it is a plain ClassController instance and maps to
		// UML_OBJECT like the rest.
		names.put(OBJECT, "UML_OBJECT");
		names.put(OBJECT_FLOW_STATE, "UML_OBJECT_FLOW_STATE");
		names.put(OPERATION, "UML_OPERATION");
		names.put(PACKAGE, "UML_PACKAGE");
		names.put(PARAMETER, "UML_PARAMETER");
		names.put(PARTITION, "UML_PARTITION");
		names.put(PRIMITIVE, "UML_PRIMITIVE");
		names.put(PSEUDO_STATE, "UML_PSEUDO_STATE");
		names.put(RECEPTION, "UML_RECEPTION");
		names.put(REFINEMENT, "UML_REFINEMENT");
		names.put(REQUEST, "UML_REQUEST");
		names.put(RETURN_ACTION, "UML_RETURN_ACTION");
		names.put(SEND_ACTION, "UML_SEND_ACTION");
		names.put(SIGNAL, "UML_SIGNAL");
		names.put(SIGNAL_EVENT, "UML_SIGNAL_EVENT");
		names.put(SIMPLE_STATE, "UML_SIMPLE_STATE");
		names.put(STATE, "UML_STATE");
		names.put(STATE_MACHINE, "UML_STATE_MACHINE");
		names.put(STATE_VERTEX, "UML_STATE_VERTEX");
		names.put(STEREOTYPE, "UML_STEREOTYPE");
		names.put(STRUCTURAL_FEATURE, "UML_STRUCTURAL_FEATURE");
		names.put(SUBMACHINE_STATE, "UML_SUBMACHINE_STATE");
		names.put(SUBSYSTEM, "UML_SUBSYSTEM");
		names.put(TAGGED_VALUE, "UML_TAGGED_VALUE");
		names.put(TERMINATE_ACTION, "UML_TERMINATE_ACTION");
		names.put(TIME_EVENT, "UML_TIME_EVENT");
		names.put(TRACE, "UML_TRACE");
		names.put(TRANSITION, "UML_TRANSITION");
		names.put(UNINTERPRETED_ACTION, "UML_UNINTERPRETED_ACTION");
		names.put(USAGE, "UML_USAGE");
		names.put(USE_CASE, "UML_USE_CASE");
		names.put(USE_CASE_INSTANCE, "UML_USE_CASE_INSTANCE");
		names.put(VIEW_ELEMENT, "UML_VIEW_ELEMENT");
		// DIAGRAM, GRAPHIC_ELEMENT and the two pattern controllers were declared last and are put
		// last as well, but the order of put calls has no effect on lookups, and Hashtable
		// iteration does not follow insertion order. Were two keys equal, the later put would
		// replace the earlier value.
		names.put(DIAGRAM, "UML_DIAGRAM");
		names.put(GRAPHIC_ELEMENT, "UML_GRAPHIC_ELEMENT");
		names.put(PATTERN_OCCURRENCE, "UML_PATTERN_OCCURRENCE");
		names.put(PATTERN_PARTICIPATION, "UML_PATTERN_PARTICIPATION");
	}
}
