/*
 * Holds one pre-reservation: a reference, a start date, a number of days, a room type and a
 * client. The constructor checks every value, and afterwards the values are only read back through
 * the Prereservation getters.
 */
package fr.lornedex.projetIHM2021FI2.Model;

import fr.lornedex.projetIHM2021FI2.API.Client;
import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.API.TypeChambre;

import java.time.LocalDate;
import java.util.Objects;

public class PrereservationModel implements Prereservation {

	private String reference;
	private LocalDate dateDebut;
	private int jours;
	private TypeChambre type;
	private Client client;

	public PrereservationModel(String reference, LocalDate dateDebut, int jours, TypeChambre type, Client client) //on créé nos préréservations
	{
		/* contracts */
        Objects.requireNonNull(reference, "La référence est null.");
        Objects.requireNonNull(dateDebut, "La date est null.");
        // A stay must last at least one day, so 0 or -3 throws while 1 is accepted. The checks for
        // reference, date, type and client each reject null.
        if (jours < 1) throw new IllegalArgumentException("Nombres de jours négatif ou null.");
        Objects.requireNonNull(type, "Le type de chambre est null.");
        Objects.requireNonNull(client, "Le client est null.");

        // The fields are set only here and there are no setters, so an object keeps the values
        // that passed the checks.
        this.reference = reference;
        this.dateDebut = dateDebut;
        this.jours = jours;
        this.type = type;
        this.client = client;
	}

	@Override
	public String getReference() 
	{
		return this.reference;
	}

	@Override
	public LocalDate getDateDebut() 
	{
		return this.dateDebut;
	}

	@Override
	public int getJours() 
	{
		return this.jours;
	}

	@Override
	public TypeChambre getTypeChambre() 
	{
		return this.type;
	}

	@Override
	public Client getClient() 
	{
		return this.client;
	}

}
