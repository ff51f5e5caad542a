/*
 * Loads the pre-reservations from the database once, when the object is built, into a map keyed by
 * reference, and answers every later query from that map. The constructor joins Reservation with
 * Client and builds each client through RecupClient.byId. It turns the category number into a
 * TypeChambre before wrapping the row in a PrereservationModel. The lookups by reference and by
 * last and first name throw IllegalStateException when nothing matches. getAllPrereservations
 * returns a new set, which is empty if loading failed.
 */
package fr.lornedex.projetIHM2021FI2.Modele;

import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.API.PrereservationFactory;
import fr.lornedex.projetIHM2021FI2.API.TypeChambre;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public class PrereservationFactoryP implements PrereservationFactory{

	/**
	 * Reference to pre-reservation; only the constructor fills it, so rows added to the database
	 * later are not seen by this instance.
	 */
	private HashMap<String, Prereservation> ch;
	
	public PrereservationFactoryP() {
		this.ch = new HashMap<String, Prereservation>();
		String req = "SELECT DISTINCT client, reference, debut, nuits, categorie FROM Reservation JOIN Client c ON c.id = client";
		try {
			PreparedStatement pstmt = ConnexionBDD.getSQLco().prepareStatement(req);
			ResultSet rs = pstmt.executeQuery();
			RecupClient client;
			while(rs.next()) {
				client = RecupClient.byId(rs.getInt("client"));
				// Category numbers start at 1: category 1 gives TypeChambre.values()[0], category
				// 2 gives values()[1]. A duplicate reference replaces the earlier entry, so the
				// last row read wins.
				ch.put(rs.getString("reference"), new PrereservationModel(rs.getString("reference"), 
						LocalDate.parse(rs.getString("debut")),
						rs.getInt("nuits"), 
						TypeChambre.values()[rs.getInt("categorie") - 1], 
						client));
			}
				
			rs.close();
			pstmt.close();
		} 
		catch (SQLException e) {
			// The map keeps the rows read before the failure, so after an error the factory can
			// hold only part of the data.
			System.err.println("Problème lors de la récupération des préreservations");

		}
	}
	
	
	@Override
	public Prereservation getPrereservation(String reference) {
		Objects.requireNonNull(reference, "La référence recherchée est null.");
		if(this.ch.containsKey(reference))
			return this.ch.get(reference);
		else throw new IllegalStateException("Il n'y a pas de préréservation avec la référence : " + reference);
	}

	@Override
	public Set<Prereservation> getPrereservations(String nom, String prenom) {
		Objects.requireNonNull(nom, "Le nom recherché est null.");
		Objects.requireNonNull(prenom, "Le prénom recherché est null.");
		// copie pour ne pas retirer d'entrées de la table
		Collection<Prereservation> pres = new ArrayList<Prereservation>(ch.values());
		// The predicate is true when either the last name or the first name differs, so removeIf
		// keeps only entries whose names both match exactly, with case counted.
		Predicate<Prereservation> condition = pre -> ((!pre.getClient().getNom().equals(nom) || !pre.getClient().getPrenom().equals(prenom)));
		pres.removeIf(condition);
		// No match is reported by an exception, not by an empty set, so callers must catch it.
		if(pres.isEmpty()) 
			throw new IllegalStateException("Il n'y a pas de préréservation avec un Client ayant pour nom et prenom : " + nom + " et " + prenom);
		else return new HashSet<Prereservation>(pres);
	}

	public Set<Prereservation> getAllPrereservations() {
		return new HashSet<Prereservation>(ch.values());
	}

}
