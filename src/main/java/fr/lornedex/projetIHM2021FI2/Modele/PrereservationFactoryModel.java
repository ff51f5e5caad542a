/*
 * Loads every reservation row once, at construction, into a map keyed by reference, and then
 * answers lookups from that map without querying the database again. Each row's client comes from
 * RecupClient.byId, and its category code becomes a TypeChambre; both go into a
 * PrereservationModel. Lookups by reference or by full name throw IllegalStateException when
 * nothing matches, rather than returning null or an empty set.
 */
package fr.lornedex.projetIHM2021FI2.Modele;

import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.API.PrereservationFactory;
import fr.lornedex.projetIHM2021FI2.API.TypeChambre;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class PrereservationFactoryModel implements PrereservationFactory 
{

	/**
	 * The map is keyed by reference, so if a reference appears in several rows, only the last row
	 * read is kept.
	 */
	private HashMap<String, Prereservation> map = new HashMap<>();

	public PrereservationFactoryModel() 
	{

		try
		{
			// This uses this package's ConnexionBDD, which must already be initialized.
			PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT DISTINCT client, reference, debut, nuits, categorie FROM Reservation JOIN Client c ON c.id = client");
			ResultSet set = statement.executeQuery();

			while (set.next())
			{
				RecupClient client = RecupClient.byId(set.getInt("client"));
				// LocalDate.parse expects the debut text in ISO yyyy-MM-dd form. A categorie of 1
				// maps to the first TypeChambre constant.
				this.map.put(set.getString("reference"), new PrereservationModel(set.getString("reference"), LocalDate.parse(set.getString("debut")), set.getInt("nuits"), 
						TypeChambre.values()[set.getInt("categorie") - 1], client));
			}

			set.close();
			statement.close();

		}
		catch (SQLException e)
		{
			System.err.println("Problème lors de la récupération des préréservations.");
		}
	}

	@Override
	public Prereservation getPrereservation(String reference) 
	{
		/* contracts */
		Objects.requireNonNull(reference, "La référence recherchée est vide.");

		if (this.map.containsKey(reference)) 
		{
			return this.map.get(reference);
		} 
		else
		{
			throw new IllegalStateException("Il n'existe pas de préréservation avec la référence : " + reference);
		}
	}

	@Override
	public Set<Prereservation> getPrereservations(String nom, String prenom) 
	{
		/* contracts */
		Objects.requireNonNull(nom, "Le nom est vide.");
		Objects.requireNonNull(prenom, "Le prénom est vide.");

		Collection<Prereservation> colPrereservation = new HashSet<>(this.map.values()); //on filtre une copie pour ne pas vider le HashMap
		// A reservation stays in the set only if both its last name and its first name equal the
		// arguments exactly, including case.
		colPrereservation.removeIf((Prereservation prereservation) -> (!prereservation.getClient().getNom().equals(nom)) || (!prereservation.getClient().getPrenom().equals(prenom)));

		if (colPrereservation.isEmpty()) 
		{
			throw new IllegalStateException("Pas de préréservation au nom de : " + nom + prenom);
		}

		return new HashSet<>(colPrereservation);
	}

	public Set<Prereservation> getAllPrereservations() 
	{
		//On y retourne toutes les préréservations
		return new HashSet<>(this.map.values());
	}
}
