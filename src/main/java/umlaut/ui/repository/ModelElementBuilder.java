package umlaut.ui.repository;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.interpreter.ClassList;

/**
 * Builds new, empty model elements from their metaclass.
 */
public final class ModelElementBuilder
{
	/**
	 * Returns a new controller of the given metaclass. The element is neither externalized nor
	 * announced to the repository listeners; the callers do that. GRAPHIC_ELEMENT and VIEW_ELEMENT
	 * both give a ViewElementController. A metaclass with no concrete controller class (an abstract
	 * one such as Classifier, or one with no class at all such as ActivityModel) is logged as a
	 * non available class and gives null.
	 */
	public static Controller createModelElement(ClassController type)
	{
		// These are identity comparisons with the ClassList constants; both kinds share one
		// concrete controller.
		if (type == ClassList.GRAPHIC_ELEMENT || type == ClassList.VIEW_ELEMENT)
			return new ViewElementController();
		// ClassBuilder logs an unknown name itself and returns null.
		java.lang.Class klass = ClassBuilder.getClass(type);
		if (klass != null) {
			try {
				// Any failure lands here and falls through to the log line. This includes an
				// exception from the constructor, an inaccessible constructor, or a class that is
				// not a Controller.
				return (Controller)klass.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				// An abstract class or one without a public no-argument constructor.
			}
		}
		// This line is reached both when no class was found and when instantiation failed.
		Console.error("ModelElementBuilder: non available class " + type.getName());
		return null;
	}
}
