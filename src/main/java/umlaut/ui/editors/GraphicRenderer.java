/*
 * Turns model controllers into the one-line text labels shown on diagrams, through static toString
 * overloads chosen by the argument's declared type. Compound labels call back into narrower
 * overloads. An attribute combines visibility, stereotype, multiplicity, type and initial value;
 * an operation splits its parameters into inputs and return values; a transition joins trigger,
 * guard and effect. Visibility values map to one-character symbols and enumeration kinds to their
 * EnumerationString text. An absent type usually prints as "<unspecified>", and absent optional
 * parts are left out.
 */
package umlaut.ui.editors;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.datatypes.DataType;
import umlaut.ui.datatypes.EnumerationKind;
import umlaut.ui.datatypes.EnumerationString;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.ParameterDirectionKind;
import umlaut.ui.datatypes.VisibilityKind;

/**
 * this class represents the graphical view of all data types, operating on
 * the controller entities.
 *
 * - e.g. Attribut Public String myName is rendered as "+myName:String"
 *
 * For the choice of rendering per controller type
 * see the GraphicRendererDispatcher.
 * 
 * examples where to change the rendering of data:
 * - change the appearance of an "attribute"
 * - change the appearance of an "operation"
 */
class GraphicRenderer extends DataTypeRenderer {

    
    /**
     * returns the graphical representation of an action controller
     */
    protected static String toString(ActionController o)
    {
      return o.getScript().getBody();
    }
    
    /**
     * returns the graphical representation of an action sequence controller
     */
    public static String toString(ActionSequenceController o) {
        Vector actions;
        
        StringBuffer s = new StringBuffer();
        // A null sequence yields an empty string. Actions are joined with ", " and no trailing
        // separator, so actions a, b and c give "a, b, c".
        if( o != null ) {
	    actions = o.getActions();
	    int i = 0;
            while(i < actions.size()) {
                // The post-increment makes the following check mean "another action remains".
                s.append(toString(((ActionController) actions.elementAt(i++))));
                if(i < actions.size())
                    s.append(", ");
            }
        }
        return s.toString();
    }
    
    /**
     * Shows the name of the association end plus its
     * multiplicity and type
     */
    public static String toString(AssociationEndController o)
    {
        StringBuffer s = new StringBuffer();
        s.append( o.getName() );
        // Multiplicity 1..1 counts as the default and is left out. Any other multiplicity is
        // bracketed after the name, giving name[m]:Type.
        if( ! o.getMultiplicity().equals(Multiplicity.from1To1))
            s.append("[" + toString(o.getMultiplicity()) + "]");
        s.append(":");
        if( o.getType() != null ) {
            s.append( o.getType().getName() );
        } else {
            s.append( "<unspecified>");
        }
        return s.toString();
    }
    
    public static String toString(AttributeController o)
    {
        StringBuffer s = new StringBuffer();
        // Visibility symbol first, then any stereotype, then the name. A public attribute size of
        // type Integer with multiplicity 1..1 and initial value 0 gives +size:Integer=0.
        s.append(toString(o.getVisibility()) + toString(o.getStereotype()) + o.getName());
        if( ! o.getMultiplicity().equals(Multiplicity.from1To1))
            s.append("[" + toString(o.getMultiplicity()) + "]");
        s.append(":");
        if( o.getType() != null) {
            s.append( o.getType().getName() );
        } else {
            s.append( "<unspecified>");
        }
        
        // The initial value is appended only when present and non-empty, so an empty body leaves
        // no dangling "=".
        String initial = null;
        if( o.getInitialValue() != null ) {
          initial = o.getInitialValue().getBody();
        }
        
        if( initial != null && initial.length() > 0) {
            s.append("="+initial);
        }
        
        return s.toString();
    }
    
    public static String toString(AttributeLinkController o)
    {
	StringBuffer s = new StringBuffer();
	// Visibility and name come from the linked attribute, and the value goes through whichever
	// overload matches its type.
	s.append(GraphicRenderer.toString(o.getAttribute().getVisibility()));
	s.append(o.getAttribute().getName());
	s.append(" = ");
	s.append(GraphicRenderer.toString(o.getValue()));
	return s.toString();
    }
    
    public static String toString(BindingController o) {
        Enumeration parameters, arguments;
        Controller template;
        
        StringBuffer s = new StringBuffer(o.getName());
	// Without a supplier, the label is just the binding name. Otherwise the first supplier is the
	// template, and arguments pair with template parameters by position: bindingName:
	// Template[T->Integer].
	if( ! o.getSuppliers().isEmpty() ) {
	    template = (Controller) o.getSuppliers().firstElement();
	    s.append(": ");
	    s.append(template.getName());
	    s.append("[");
	    parameters = template.templateParameter.elements();
	    arguments = o.argument.elements();
            // The loop runs once per argument and reads one template parameter on each pass.
            while(arguments.hasMoreElements()) {
                s.append(toString(((Controller)parameters.nextElement())));
                s.append("->");
                s.append(toString(((Controller)arguments.nextElement())));
            }
	    s.append("]");
	}
	return s.toString();
    }
    
    
    public static String toString(CallEventController o) {
        OperationController op = o.getOperation();
        ParameterController param;
        StringBuffer s = new StringBuffer();
        
        // Without an operation, the label is empty. Parameters are listed as name:Type, joined by
        // commas without spaces, and the parentheses appear only when at least one parameter
        // exists, so a parameterless operation shows just its name.
        if( op != null ) {
            s.append(op.getName());
	    Vector v = op.getParameters();
	    if( v != null && v.size() > 0 ) {
	        s.append("(");
	        Enumeration e = v.elements();
	        while( e.hasMoreElements() ) {
	            param = (ParameterController) e.nextElement();
	            s.append(param.getName());
	            s.append(":");
	            if( param.getType() == null ) {
	                s.append("<unspecified>");
			} else {
			    s.append(param.getType().getName());
            }
	        if(e.hasMoreElements()) {
		      s.append(",");
                }
            }
            s.append(")");
	    }
	    return s.toString();
        } else {
            return new String();
        }
    }
    
    
    
    /**
     * example output:
     * «interface»name[T,U]
     */
    public static String toString(ClassifierController o) {
        StringBuffer s = new StringBuffer();
        // The cast selects the Controller overload; without it the call would resolve back to this
        // method and recurse without end.
        s.append(toString((Controller) o));
        
        return s.toString();
    }
    
    /**
     * example output:
     * «stereotype»name[T,U]<A,B>
     */
    public static String toString(Controller o) {
        Association templates;

        StringBuffer s = new StringBuffer(toString(o.getStereotype()));
      
        // An unnamed element shows ":" followed by its class name instead.
        if( o.getName().length() > 0) {
            s.append(o.getName());
        } else {
            s.append(":" + o.getClassName());
        }

        templates = o.templateParameter;
        // Template parameters are rendered through this same overload and bracketed, so parameters
        // T and U give [T,U]. The closing bracket is written when the iterator runs out.
        if( ! templates.isEmpty() ) {
            s.append("[");
            Iterator i = templates.iterator();
            while(i.hasNext()) {
                s.append(toString(((Controller) i.next())));
                if(i.hasNext())
                    s.append(",");
                else
                    s.append("]");
            }
        }
        // arguments of the bindings this element requires
        templates = o.requirement;
        if( ! templates.isEmpty() ) {
            for(Iterator i = templates.iterator(); i.hasNext(); ) {
                Controller t;

                t = (Controller) i.next();
                // Only BindingController requirements contribute. Each adds its argument names in
                // angle brackets, such as <A,B>, and two bindings give two such groups.
                if( t instanceof BindingController ) {
    	            BindingController b = (BindingController) t;
                    s.append("<");
                    for( Iterator j = b.argument.iterator(); j.hasNext(); ) {
                        s.append(((Controller) j.next()).getName());
                        if( j.hasNext() ) s.append(",");
                    }
                    s.append(">");
    	        }
    	    }
      }
        
        return s.toString();
    }
    
    public static String toString(EventController o) {
        // Overloads are resolved at compile time, so the runtime subtype is tested here and the
        // value recast to reach the specific renderer. Any other event falls back to the generic
        // Controller label.
        if( o instanceof TimeEventController)       return toString((TimeEventController) o);
        else if( o instanceof CallEventController)  return toString((CallEventController) o);
        else                                        return toString((Controller) o);
    }
    
    public static String toString(GuardController o) {
        // A null guard and a guard whose body is null both give an empty string, which the
        // transition label treats as "no guard".
        if(o == null)   return new String();
        String guard = o.getExpression().getBody();
        if(guard == null)   return new String();
        else                return guard;
    }
    
    public static String toString(LinkEndController o) {
        String association = null;
        String instance = null;
        // Each missing half renders as empty. An end with only an association end gives
        // "endName:", and one with only an instance gives just the instance's name.
        if(o.getAssociationEnd() != null) association = o.getAssociationEnd().getName() + ":";
                                    else association = "";
        
        if(o.getInstance() != null) instance = o.getInstance().getName();
                               else instance = "";
        
        StringBuffer s = new StringBuffer();
    	s.append(association).append(instance);
        return s.toString();
    }
    
    /**
     * returns the graphical representation of an message/dependency
     * - used description: object1 ----name----> object2
     */
    public static String toString(RelationshipController o) {
        Controller from = o.getFromObject();
        Controller to = o.getToObject();
        StringBuffer s = new StringBuffer();

        
        // A missing endpoint leaves that side blank, but the arrow carrying the name is always
        // written, as in a ----uses---> b.
        if( from != null ) {
            s.append( from.getName() );
        }
        
        s.append(" ----"+o.getName()+"---> ");
        
        if( to != null ) {
            s.append( to.getName() );
        }
        return s.toString();
    }
    
    
    public static String parameterOfOperationToString(ParameterController parameter) {
        StringBuffer s = new StringBuffer();
        s.append(parameter.getName());
        s.append(":");
        // Unlike the ParameterController overload, this one omits direction and default value and
        // gives only name:Type, for use inside operation signatures.
        if( parameter.getType() == null ) {
            s.append("<unspecified>");
        } else {
            s.append(toString( parameter.getType() ));
        }
        return s.toString();
    }
    
    
    
    public static String toString(OperationController o)
    {
        StringBuffer s = new StringBuffer();
        s.append(toString(o.getStereotype()));
        s.append(toString(o.getVisibility()));
        s.append(o.getName());
        
        Vector in = new Vector();
        Vector out = new Vector();
        // Parameters of kind RETURN are moved after the parentheses. All others keep their order
        // inside. Inputs a and b plus a return r, all Integer, on a public add give
        // +add(a:Integer,b:Integer):r:Integer.
        Enumeration e = o.getParameters().elements();
        while(e.hasMoreElements()) {
            ParameterController p = ((ParameterController) e.nextElement());
            if(p.getKind() == ParameterDirectionKind.RETURN) {
                out.addElement(p);
            } else
                in.addElement(p);
        }
            
        s.append("(");
        e = in.elements();
        while(e.hasMoreElements()) {
            s.append(parameterOfOperationToString((ParameterController)e.nextElement()));
            if(e.hasMoreElements())
             s.append(",");
        }
        s.append(")");
        
	// The colon is written only when a return parameter exists, and several returns are
	// comma-separated.
	if (out.size() > 0 ) 
	    s.append(":");
	
        e = out.elements();
        while(e.hasMoreElements()) {
            s.append(parameterOfOperationToString((ParameterController)e.nextElement()));
            if(e.hasMoreElements())
                s.append(",");
        }
        
        return s.toString();
    }
    
    public static String toString(ParameterController o)
    {
        // Full form: direction kind, a space, name and type, then "=" and the default value when
        // one is set.
        String s = toString(o.getKind()) + " " + o.getName() + ":";
	
	if(o.getType() != null) 
	    s += toString(o.getType());
	else
	    s += "<unspecified>";

	if(o.getDefaultValue() != null) 
	    s += "=" + o.getDefaultValue();
        
        return s;
    }
    
    public static String toString(PatternParticipationController o) {
	// The role name alone, with the participant's label bracketed after it when a participant is
	// set.
	StringBuffer s = new StringBuffer(o.getRolename());
	
	if(o.getParticipant() != null) {
	    s.append("[");
	    s.append(toString(o.getParticipant()));
	    s.append("]");
	}
	    
	return s.toString();
    }

    public static String toString(TaggedValueController o) {
        StringBuffer s = new StringBuffer(o.getTag());
        s.append("=");
        s.append(o.getValue());
        return s.toString();
    }
    
    /**
     * example output:
     * exit01[index==1]/ index+=1;
     */
    public static String toString(TransitionController o) {
        StringBuffer s = new StringBuffer();
        String n;
        
        // Every part is optional: the trigger label first, the guard in brackets only if
        // non-empty, and the effect after "/" only if non-empty. With nothing set, the label is
        // empty.
        if( o.getTrigger() != null)     s.append(toString(o.getTrigger()));
        n = toString(o.getGuard());
        if (n.length() > 0)   s.append("[" + n + "]");
        n = toString(o.getEffect());
        if (n.length() > 0)  s.append( "/" + n);
        return s.toString();
    }
    
    /**
     * example output:
     * «stereotype»
     */
    public static String toString(StereotypeController o) {
        // A null stereotype gives an empty string, so callers can prepend it unconditionally.
        // Otherwise the name is wrapped in guillemets.
        if( o == null )     return "";
        else                return new StringBuffer("\u00ab").append(o.getName()).append("\u00bb").toString();
    }
    
    public static String toString(TimeEventController o) {
        return o.getDuration().toString();
    }
    
    public static String toString(DataType o) {
        if(o instanceof VisibilityKind) {
            VisibilityKind visibility = (VisibilityKind) o;
            // Only PUBLIC, PROTECTED and PRIVATE map to symbols; any other visibility falls
            // through to the remaining checks.
            if(         visibility == VisibilityKind.PUBLIC )           return "+";
            else if( visibility == VisibilityKind.PROTECTED )       return "#";
            else if( visibility == VisibilityKind.PRIVATE )         return "-";
        } 
            
        if (o instanceof EnumerationKind) {
            String kindString = EnumerationString.toString((EnumerationKind) o);

	    // An enumeration kind for which EnumerationString yields no text shows as "?".
	    if ( kindString.length() == 0 )
              	return "?";
	    else
		return kindString;
        }
	
	// Every other data type uses its own toString.
	return o.toString();
    }
}
