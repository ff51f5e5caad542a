/*
 * Looks up pre-bookings, either one by its reference or a set by last and first name.
 */
package fr.lornedex.projetIHM2021FI2.API;

import java.util.Set;

public interface PrereservationFactory {

	Prereservation getPrereservation(String reference);

	Set<Prereservation> getPrereservations(String nom, String prenom);
}
