package fr.lornedex.projetIHM2021FI2.Model;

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

public class PrereservationFactoryModel implements PrereservationFactory //c'est l'usine pour générer les préréservations quand nous voulons les utiliser
{

	private HashMap<String, Prereservation> map = new HashMap<>(); //on créé un HashMap des préréservations à partir de celles de la base de données

	public PrereservationFactoryModel() //on créé notre usine et nous enregistrons les préréservations de la base de données
	{

		try
		{
			// ConnexionBDD.getInstance() must already have been called, since getSQLco() reads the
			// static instance directly.
			PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT DISTINCT client, reference, debut, nuits, categorie FROM Reservation JOIN Client c ON c.id = client");
			ResultSet set = statement.executeQuery();

			while (set.next())
			{
				// byId returns null on failure, and the PrereservationModel constructor then
				// rejects the null client.
				RecupClient client = RecupClient.byId(set.getInt("client")); //on récupere le client donc
				// The categorie and debut columns must be 1-based and ISO formatted: categorie 1
				// maps to TypeChambre.values()[0]. A value out of range throws
				// ArrayIndexOutOfBoundsException, which is not caught here. If a reference appears
				// twice, the last row read wins.
				this.map.put(set.getString("reference"), new PrereservationModel(set.getString("reference"), LocalDate.parse(set.getString("debut")), set.getInt("nuits"), 
						TypeChambre.values()[set.getInt("categorie") - 1], client)); //on remplit en utilisant les valeurs dans le HashMap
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
            // A missing reference is signalled by an exception, never by returning null.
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
        // Matching is exact and case-sensitive, and both the nom and the prenom must match.
        colPrereservation.removeIf((Prereservation prereservation) -> (!prereservation.getClient().getNom().equals(nom)) || (!prereservation.getClient().getPrenom().equals(prenom)));

        if (colPrereservation.isEmpty()) 
        {
            // Here, too, an empty result is an exception, never an empty set.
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
