/*
 * Holds one end of an association: its aggregation, changeability, ordering, navigability,
 * multiplicity and target scope, plus the classifier it attaches to and the association that owns
 * it. Each attribute setter stores the value and reports a change keyed by its AttributeList
 * constant. set(attribute, value) parses the text with DefaultParser or Boolean.valueOf before
 * calling those setters. AssociationController reads and writes role names, aggregation and
 * multiplicity through these accessors, and uses getType for the classifier at each end.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.ChangeableKind;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.MultiplicityRange;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AssociationEndController extends Controller {

	/* Attributes */
	private AggregationKind aggregation = AggregationKind.NONE;
	private ChangeableKind changeability = ChangeableKind.CHANGEABLE;
	private OrderingKind ordering = OrderingKind.UNORDERED;
	private boolean navigable;
	private Multiplicity multiplicity;
	private ScopeKind targetScope = ScopeKind.INSTANCE;

	/**
	 * Integer.MAX_VALUE is the upper bound used for * in this 0..* default.
	 */
	public AssociationEndController() {
		// initialize the multiplicity with 0..* 
		multiplicity = new Multiplicity(new MultiplicityRange(0, Integer.MAX_VALUE));
	}

	/* Getter and Setter */
	public ClassController getClassId() {
		return ClassList.ASSOCIATION_END;
	}

	public ClassifierController getType() {
		return (ClassifierController) type.getRhsObject();
	}

	/**
	 * Reports a general change, as the other link setters do, rather than a keyed attribute
	 * change.
	 */
	public void setType(ClassifierController type) {
		this.type.setRhsObject(type);
		super.setChanged();
	}

	public AggregationKind getAggregation() {
		return aggregation;
	}

	public void setAggregation(AggregationKind aggregation) {
		this.aggregation = aggregation;
		setAttributeChanged(AttributeList.AGGREGATION);
	}

	public ChangeableKind getChangeability() {
		return changeability;
	}

	public void setChangeability(ChangeableKind changeability) {
		this.changeability = changeability;
		setAttributeChanged(AttributeList.CHANGEABILITY);
	}

	public OrderingKind getOrdering() {
		return ordering;
	}

	public void setOrdering(OrderingKind ordering) {
		this.ordering = ordering;
		setAttributeChanged(AttributeList.ORDERING);
	}

	public boolean isNavigable() {
		return navigable;
	}

	public void setNavigable(boolean navigable) {
		this.navigable = navigable;
		setAttributeChanged(AttributeList.IS_NAVIGABLE);
	}

	public Multiplicity getMultiplicity() {
		return multiplicity;
	}

	public void setMultiplicity(Multiplicity multiplicity) {
		this.multiplicity = multiplicity;
		setAttributeChanged(AttributeList.MULTIPLICITY);
	}

	public ScopeKind getTargetScope() {
		return targetScope;
	}

	public void setTargetScope(ScopeKind targetScope) {
		this.targetScope = targetScope;
		setAttributeChanged(AttributeList.TARGET_SCOPE);
	}

	/**
	 * AssociationController.matchingAssociations calls getFromAssociationEnd on this result
	 * without a null check, so each end it examines needs an owning association.
	 */
	public AssociationController getAssociation() {
		return (AssociationController) association.getRhsObject();
	}

	/* Dispatchers */
	public void visit(NodeVisitor nv) {
		nv.visitAssociationEnd(this);
	}

	public Object dispatch(Dispatcher dispatcher) {
		return dispatcher.dispatchAssociationEnd(this);
	}

	/* Helper Methods */
	public boolean set(AttributeController attribute, String value) {
		if (attribute == AttributeList.AGGREGATION) {
			setAggregation(DefaultParser.parseAggregationKind(value));
			return true;
		} else if (attribute == AttributeList.CHANGEABILITY) {
			setChangeability(DefaultParser.parseChangeableKind(value));
			return true;
		} else if (attribute == AttributeList.IS_NAVIGABLE) {
			setNavigable(Boolean.valueOf(value).booleanValue());
			return true;
		} else if (attribute == AttributeList.ORDERING) {
			setOrdering(DefaultParser.parseOrderingKind(value));
			return true;
		} else if (attribute == AttributeList.MULTIPLICITY) {
			// The two separators passed are "," and "..", matching the 0..* notation of the
			// default multiplicity.
			setMultiplicity(DefaultParser.parseMultiplicity(value, ",", ".."));
			return true;
		} else if (attribute == AttributeList.TARGET_SCOPE) {
			setTargetScope(DefaultParser.parseScopeKind(value));
			return true;
		} else {
			return super.set(attribute, value);
		}
	}

	//Associations
	public AssociationToOne association = new AssociationToOne(this, "umlaut.ui.controllers.AssociationController", "connection");
	public AssociationToOne type = new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController", "associationEnd");
	public AssociationToMany specification = new AssociationToMany(this, "umlaut.ui.controllers.ClassifierController", "participant");
	/**
	 * Paired with AttributeController.associationEnd, which names "qualifier" in turn.
	 */
	public AssociationToMany qualifier = new AssociationToMany(this, "umlaut.ui.controllers.AttributeController", "associationEnd");
	public AssociationToMany linkEnd = new AssociationToMany(this, "umlaut.ui.controllers.LinkEndController", "associationEnd");
	/**
	 * Paired with AssociationEndRoleController.base, which names "associationEndRole" in turn.
	 */
	public AssociationToMany associationEndRole = new AssociationToMany(this, "umlaut.ui.controllers.AssociationEndRoleController", "base");

} // end AssociationEndController
