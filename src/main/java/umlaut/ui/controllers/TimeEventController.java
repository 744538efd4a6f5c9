/*
 * Event defined by a time expression duration, reported with the DURATION attribute key whenever
 * it changes.
 */
package umlaut.ui.controllers;

import umlaut.ui.datatypes.TimeExpression;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class TimeEventController extends EventController {

    public ClassController getClassId() {
        return ClassList.TIME_EVENT;
    }

    public TimeEventController() {
    }

    public void setDuration(TimeExpression d) {
        duration = d;
        setAttributeChanged(AttributeList.DURATION);
    }

    public TimeExpression getDuration() {
        return duration;
    }

    public void visit(NodeVisitor visitor) {
        visitor.visitTimeEvent(this);
    }

    public Object dispatch(Dispatcher dispatcher) {
        return dispatcher.dispatchTimeEvent(this);
    }

    /**
     * Declared after the methods but initialized before the constructor body runs, so getDuration
     * returns a fresh TimeExpression until setDuration replaces it.
     */
    private TimeExpression duration = new TimeExpression();

}
