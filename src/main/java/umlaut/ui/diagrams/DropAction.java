package umlaut.ui.diagrams;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.repository.Repository;

public class DropAction
{
	public static void drop(Controller dragValue, Controller dropValue)
	{
		// Only a package can receive the dropped element
		if (dropValue instanceof PackageController) {
			PackageController newNamespace = (PackageController)dropValue;
			// Detach from the original namespace before attaching to the new one
			if (!(dragValue.namespace.isEmpty())) {
				Repository.removeAssociation(dragValue.namespace,dragValue,(Controller)dragValue.namespace.getRhsObject());
			}
			Repository.addAssociation(dragValue.namespace,dragValue,dropValue);
		}
	}
}
