/*
 * Writes one attribute of a model element as a SET line. The attribute's name comes from
 * AttributeList.names, and its value is read from the element, escaped, quoted and printed through
 * UmlautOutputFilter.
 */
package umlaut.ui.visitors;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.StringEscaper;
import umlaut.ui.interpreter.UmlautOutputFilter;

public class Externalizer extends DefaultVisitor {
    private static StringEscaper enquoter = new StringEscaper();

    public static void exportAttribute(Controller element, AttributeController attribute) {
        String value = element.get((String) AttributeList.names.get(attribute));
        // A null value prints no line, rather than an empty quoted one.
        if (value == null) {
            return;
        }
        value = '"'+StringEscaper.escapedString(value)+'"';
        UmlautOutputFilter.println("SET "+element.getExternalId()+" "+AttributeList.names.get(attribute)+" "+value);
    }
    
}
