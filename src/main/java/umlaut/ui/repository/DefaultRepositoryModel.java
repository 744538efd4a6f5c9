/*
 * Keeps one static list of repository listeners, shared by every instance, and broadcasts model
 * element and association events to them. Instances only add, remove or clear listeners; the
 * static fire methods walk the list in registration order. Each fire method builds an event per
 * listener and passes it to the matching callback.
 */
package umlaut.ui.repository;

import java.util.Vector;

import umlaut.ui.associations.Association;
import umlaut.ui.console.Console;
import umlaut.ui.controllers.Controller;

public class DefaultRepositoryModel
implements RepositoryModel {

	/**
	 * Because the list is static, this detaches listeners registered through any instance, not
	 * just this one.
	 */
	public void reset() {
		listeners.clear();
	}
	
	
	public void addRepositoryListener(RepositoryListener l) {
		// Duplicates are allowed, so a listener added twice is notified twice per event, and one
		// removal takes away only its first occurrence.
		listeners.addElement(l);
	}


	public void removeRepositoryListener(RepositoryListener l) {
		listeners.removeElement(l);
	}

	
	/**
	 * List of repository listeners
	 */
	private static Vector listeners = new Vector();


	
	protected static void fireModelElementsInserted(Object        initiator,
											 	   Controller[] modifiedElements) {
		// The size is re-read on each pass, so a listener added during dispatch is also notified
		// in the same broadcast.
		for ( int i = 0 ; i < listeners.size() ; i++ ) {
			// A new event object is built for each listener instead of one being shared across
			// them.
			ModelElementEvent event =
				new ModelElementEvent(initiator, modifiedElements);
			ModelElementListener listener =
				(RepositoryListener)listeners.elementAt(i);
			// Exceptions are logged and swallowed so the remaining listeners still receive the
			// event.
			try {
				listener.modelElementsInserted(event);
				}
			catch (Exception e) {
				Console.error(e.toString());
				e.printStackTrace();
				}
			}
		}


	protected static void fireModelElementsRemoved(Object        initiator,
											 	   Controller[] modifiedElements) {
		for ( int i = 0 ; i < listeners.size() ; i++ ) {
			ModelElementEvent event =
				new ModelElementEvent(initiator, modifiedElements);
			ModelElementListener listener =
				(RepositoryListener)listeners.elementAt(i);
			try {
				listener.modelElementsRemoved(event);
				}
			catch (Exception e) {
				Console.error(e.toString());
				e.printStackTrace();
				}
			}
		}


	protected static void fireModelElementsChanged(Object        initiator,
											 	   Controller[] modifiedElements) {
		for ( int i = 0 ; i < listeners.size() ; i++ ) {
			ModelElementEvent event =
				new ModelElementEvent(initiator, modifiedElements);
			ModelElementListener listener =
				(RepositoryListener)listeners.elementAt(i);
			try {
				listener.modelElementsChanged(event);
				}
			catch (Exception e) {
				Console.error(e.toString());
				e.printStackTrace();
				}
			}
		}


	/**
	 * Unlike the other fire methods this one is public, so code outside the package can announce
	 * new associations.
	 */
	public static void fireAssociationsInserted(Object		   initiator,
								  				Association[]  modifiers,
										   		Controller[]   sources,
										   		Controller[]   targets) {
		for ( int i = 0 ; i < listeners.size() ; i++ ) {
			AssociationEvent event =
				new AssociationEvent(initiator, modifiers, sources, targets);
			AssociationListener listener =
				(RepositoryListener)listeners.elementAt(i);
			try {
				listener.associationsInserted(event);
				}
			catch (Exception e) {
				Console.error(e.toString());
				e.printStackTrace();
				}
			}
		}
	

	protected static void fireAssociationsRemoved(Object		 initiator,
								  				  Association[]  modifiers,
										   		  Controller[]   sources,
										   		  Controller[]   targets) {
		for ( int i = 0 ; i < listeners.size() ; i++ ) {
			AssociationEvent event =
				new AssociationEvent(initiator, modifiers, sources, targets);
			AssociationListener listener =
				(RepositoryListener)listeners.elementAt(i);
			try {
				listener.associationsRemoved(event);
				}
			catch (Exception e) {
				Console.error(e.toString());
				e.printStackTrace();
				}
			}
		}
	}
