/*
 * Builds the metamodel's generalization table once, in a static initializer that runs when the
 * class is loaded. Each line of the initializer goes through one of two put overloads. One wraps a
 * single supertype in a one-element array; the other stores a prepared array. Either way, every
 * value in the table is a ClassController[], so a reader can cast any entry the same way. The
 * table is a public, mutable static field, so whatever changes it changes the hierarchy for every
 * reader.
 */
package umlaut.ui.repository;

import java.util.Hashtable;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.interpreter.ClassList;

/**
 * The generalization hierarchy of the metamodel: every metaclass is mapped to the array of its
 * direct supertypes. MetaModelUtilities walks this table without null checks, so every ClassList
 * constant has an entry, including FEATURE, PATTERN_OCCURRENCE and PATTERN_PARTICIPATION, which
 * are not in ClassList.images.
 */
public final class ModelElementSupertypes
{
	/**
	 * Maps each metaclass to its direct supertypes. ModelElement is the root and maps to an empty
	 * array. Unlike the controller classes, a metaclass may have several direct supertypes; for
	 * example a Classifier is both a GeneralizableElement and a Namespace.
	 */
	public static Hashtable supertypes = new Hashtable();

	static {
		// The empty array ends every upward walk, since there is nothing further to visit. A
		// Hashtable cannot hold a null value, so an empty array is used for the root.
		put(ClassList.MODEL_ELEMENT,			new ClassController[] {});

		// Core backbone
		put(ClassList.GENERALIZABLE_ELEMENT,	ClassList.MODEL_ELEMENT);
		put(ClassList.NAMESPACE,				ClassList.MODEL_ELEMENT);
		put(ClassList.FEATURE,					ClassList.MODEL_ELEMENT);
		put(ClassList.STRUCTURAL_FEATURE,		ClassList.FEATURE);
		put(ClassList.BEHAVIORAL_FEATURE,		ClassList.FEATURE);
		// Example chain: Attribute goes to StructuralFeature, then Feature, then ModelElement, so
		// a full walk from Attribute visits three supertypes.
		put(ClassList.ATTRIBUTE,				ClassList.STRUCTURAL_FEATURE);
		put(ClassList.OPERATION,				ClassList.BEHAVIORAL_FEATURE);
		put(ClassList.METHOD,					ClassList.BEHAVIORAL_FEATURE);
		put(ClassList.RECEPTION,				ClassList.BEHAVIORAL_FEATURE);
		put(ClassList.PARAMETER,				ClassList.MODEL_ELEMENT);
		put(ClassList.CONSTRAINT,				ClassList.MODEL_ELEMENT);
		put(ClassList.COMMENT,					ClassList.MODEL_ELEMENT);
		put(ClassList.ELEMENT_OWNERSHIP,		ClassList.MODEL_ELEMENT);
		put(ClassList.ELEMENT_REFERENCE,		ClassList.MODEL_ELEMENT);

		// Classifiers
		put(ClassList.CLASSIFIER,				new ClassController[] {ClassList.GENERALIZABLE_ELEMENT,
																	   ClassList.NAMESPACE});
		// Class inherits two routes through Classifier, one via GeneralizableElement and one via
		// Namespace. Both end at ModelElement, so a walk that gathers every ancestor of Class
		// meets ModelElement twice.
		put(ClassList.CLASS,					ClassList.CLASSIFIER);
		put(ClassList.INTERFACE,				ClassList.CLASSIFIER);
		put(ClassList.DATA_TYPE,				ClassList.CLASSIFIER);
		// Primitive reaches Classifier through DataType, two levels up, rather than being a direct
		// Classifier.
		put(ClassList.PRIMITIVE,				ClassList.DATA_TYPE);
		put(ClassList.ENUMERATION,				ClassList.DATA_TYPE);
		put(ClassList.ENUMERATION_LITERAL,		ClassList.MODEL_ELEMENT);
		put(ClassList.NODE,						ClassList.CLASSIFIER);
		put(ClassList.COMPONENT,				ClassList.CLASSIFIER);
		put(ClassList.SIGNAL,					ClassList.CLASSIFIER);
		put(ClassList.EXCEPTION,				ClassList.SIGNAL);
		put(ClassList.ACTOR,					ClassList.CLASSIFIER);
		put(ClassList.USE_CASE,					ClassList.CLASSIFIER);
		put(ClassList.CLASSIFIER_ROLE,			ClassList.CLASSIFIER);
		put(ClassList.CLASSIFIER_IN_STATE,		ClassList.CLASSIFIER);

		// Relationships
		put(ClassList.ASSOCIATION,				ClassList.GENERALIZABLE_ELEMENT);
		// Association class has two direct supertypes that share an ancestor. Class and
		// Association both lead to GeneralizableElement, which forms a diamond.
		put(ClassList.ASSOCIATION_CLASS,		new ClassController[] {ClassList.CLASS,
																	   ClassList.ASSOCIATION});
		put(ClassList.ASSOCIATION_ROLE,			ClassList.ASSOCIATION);
		put(ClassList.ASSOCIATION_END,			ClassList.MODEL_ELEMENT);
		// AssociationEndRole specializes AssociationEnd only, not AssociationRole. This holds even
		// though the two names pair up with AssociationRole above.
		put(ClassList.ASSOCIATION_END_ROLE,		ClassList.ASSOCIATION_END);
		put(ClassList.GENERALIZATION,			ClassList.MODEL_ELEMENT);
		put(ClassList.DEPENDENCY,				ClassList.MODEL_ELEMENT);
		put(ClassList.BINDING,					ClassList.DEPENDENCY);
		put(ClassList.REFINEMENT,				ClassList.DEPENDENCY);
		put(ClassList.TRACE,					ClassList.DEPENDENCY);
		put(ClassList.USAGE,					ClassList.DEPENDENCY);

		// Extension mechanisms
		put(ClassList.STEREOTYPE,				ClassList.GENERALIZABLE_ELEMENT);
		put(ClassList.TAGGED_VALUE,				ClassList.MODEL_ELEMENT);

		// Model management
		put(ClassList.PACKAGE,					new ClassController[] {ClassList.NAMESPACE,
																	   ClassList.GENERALIZABLE_ELEMENT});
		put(ClassList.MODEL,					ClassList.PACKAGE);
		// Subsystem reaches Namespace both through Package and through Classifier. It also reaches
		// GeneralizableElement through both.
		put(ClassList.SUBSYSTEM,				new ClassController[] {ClassList.PACKAGE,
																	   ClassList.CLASSIFIER});

		// Common behavior
		put(ClassList.INSTANCE,					ClassList.MODEL_ELEMENT);
		put(ClassList.OBJECT,					ClassList.INSTANCE);
		put(ClassList.DATA_VALUE,				ClassList.INSTANCE);
		put(ClassList.USE_CASE_INSTANCE,		ClassList.INSTANCE);
		put(ClassList.LINK,						ClassList.MODEL_ELEMENT);
		// LinkObject joins the instance branch and the link branch. Both branches end at
		// ModelElement.
		put(ClassList.LINK_OBJECT,				new ClassController[] {ClassList.OBJECT,
																	   ClassList.LINK});
		put(ClassList.LINK_END,					ClassList.MODEL_ELEMENT);
		put(ClassList.ATTRIBUTE_LINK,			ClassList.MODEL_ELEMENT);
		put(ClassList.MESSAGE_INSTANCE,			ClassList.MODEL_ELEMENT);
		put(ClassList.REQUEST,					ClassList.MODEL_ELEMENT);
		put(ClassList.ARGUMENT,					ClassList.MODEL_ELEMENT);
		put(ClassList.ACTION,					ClassList.MODEL_ELEMENT);
		put(ClassList.ACTION_SEQUENCE,			ClassList.ACTION);
		put(ClassList.CALL_ACTION,				ClassList.ACTION);
		put(ClassList.CREATE_ACTION,			ClassList.ACTION);
		put(ClassList.DESTROY_ACTION,			ClassList.ACTION);
		put(ClassList.RETURN_ACTION,			ClassList.ACTION);
		put(ClassList.SEND_ACTION,				ClassList.ACTION);
		put(ClassList.TERMINATE_ACTION,			ClassList.ACTION);
		put(ClassList.UNINTERPRETED_ACTION,		ClassList.ACTION);
		put(ClassList.LOCAL_INVOCATION,			ClassList.ACTION);

		// Collaborations
		put(ClassList.COLLABORATION,			new ClassController[] {ClassList.GENERALIZABLE_ELEMENT,
																	   ClassList.NAMESPACE});
		put(ClassList.INTERACTION,				ClassList.MODEL_ELEMENT);
		put(ClassList.MESSAGE,					ClassList.MODEL_ELEMENT);

		// State machines
		put(ClassList.STATE_MACHINE,			ClassList.MODEL_ELEMENT);
		put(ClassList.GUARD,					ClassList.MODEL_ELEMENT);
		put(ClassList.TRANSITION,				ClassList.MODEL_ELEMENT);
		put(ClassList.EVENT,					ClassList.MODEL_ELEMENT);
		put(ClassList.CALL_EVENT,				ClassList.EVENT);
		put(ClassList.CHANGE_EVENT,				ClassList.EVENT);
		put(ClassList.SIGNAL_EVENT,				ClassList.EVENT);
		put(ClassList.TIME_EVENT,				ClassList.EVENT);
		put(ClassList.STATE_VERTEX,				ClassList.MODEL_ELEMENT);
		put(ClassList.PSEUDO_STATE,				ClassList.STATE_VERTEX);
		put(ClassList.STATE,					ClassList.STATE_VERTEX);
		put(ClassList.SIMPLE_STATE,				ClassList.STATE);
		put(ClassList.COMPOSITE_STATE,			ClassList.STATE);
		put(ClassList.SUBMACHINE_STATE,			ClassList.COMPOSITE_STATE);

		// Activity models
		put(ClassList.ACTIVITY_MODEL,			ClassList.STATE_MACHINE);
		// ActivityState has the longest chain in the table: SubmachineState, CompositeState,
		// State, StateVertex, then ModelElement. That makes five steps above it.
		put(ClassList.ACTIVITY_STATE,			ClassList.SUBMACHINE_STATE);
		put(ClassList.ACTION_STATE,				ClassList.SIMPLE_STATE);
		put(ClassList.OBJECT_FLOW_STATE,		ClassList.SIMPLE_STATE);
		put(ClassList.PARTITION,				ClassList.MODEL_ELEMENT);

		// Views and patterns
		put(ClassList.VIEW_ELEMENT,				ClassList.MODEL_ELEMENT);
		put(ClassList.DIAGRAM,					ClassList.VIEW_ELEMENT);
		put(ClassList.CLASS_DIAGRAM,			ClassList.DIAGRAM);
		// GraphicElement and ViewElement are distinct metaclasses here. ModelElementBuilder still
		// gives both the same controller class.
		put(ClassList.GRAPHIC_ELEMENT,			ClassList.VIEW_ELEMENT);
		put(ClassList.PATTERN_OCCURRENCE,		ClassList.MODEL_ELEMENT);
		put(ClassList.PATTERN_PARTICIPATION,	ClassList.MODEL_ELEMENT);
	}

	/**
	 * Hashtable.put replaces any earlier value. So if a metaclass were listed twice, only its last
	 * line would count.
	 */
	private static void put(ClassController type, ClassController supertype) {
		supertypes.put(type, new ClassController[] {supertype});
		}

	/**
	 * The array is stored as given, without a copy. The table and the initializer therefore share
	 * the same array object.
	 */
	private static void put(ClassController type, ClassController[] directSupertypes) {
		supertypes.put(type, directSupertypes);
		}
}
