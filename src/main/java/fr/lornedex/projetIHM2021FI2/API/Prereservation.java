/*
 * Getters for a pre-booking: its reference, start date, length in days, room type and client.
 */
package fr.lornedex.projetIHM2021FI2.API;

import java.time.LocalDate;

public interface Prereservation {

	String getReference();

	LocalDate getDateDebut();

	int getJours();

	TypeChambre getTypeChambre();

	Client getClient();
}
