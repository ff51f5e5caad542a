/*
 * Holds one pre-reservation: its reference, start date, number of nights, room type and client,
 * exposed through getters with no setters. The constructor checks every argument before storing
 * any, so an instance never has a null field or fewer than one night.
 */
package fr.lornedex.projetIHM2021FI2.Modele;

import fr.lornedex.projetIHM2021FI2.API.Client;
import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.API.TypeChambre;

import java.time.LocalDate;
import java.util.Objects;

public class PrereservationModel implements Prereservation{

	private String reference;
	private LocalDate dateDebut;
	private int jours;
	private TypeChambre type;
	private Client client;
	
	
	public PrereservationModel(String reference, LocalDate dateDebut, int jours, TypeChambre type, Client client) {
		Objects.requireNonNull(reference, "La référence est null.");
		Objects.requireNonNull(dateDebut, "La date est null.");
		// Zero or a negative count throws IllegalArgumentException, so 1 is the smallest accepted
		// value; reference and date are checked first.
		if(jours < 1)
			throw new IllegalArgumentException("Nombres de jours négatif ou null.");
		Objects.requireNonNull(type, "Le type de chambre est null.");
		Objects.requireNonNull(client, "Le client est null.");
		
		this.reference = reference;
		this.dateDebut = dateDebut;
		this.jours = jours;
		this.type = type;
		this.client = client;
		
	}
	
	
	@Override
	public String getReference() {
		return this.reference;
	}

	@Override
	public LocalDate getDateDebut() {
		return this.dateDebut;
	}

	@Override
	public int getJours() {
		return this.jours;
	}

	@Override
	public TypeChambre getTypeChambre() {
		return this.type;
	}

	@Override
	public Client getClient() {
		return this.client;
	}
	

}
