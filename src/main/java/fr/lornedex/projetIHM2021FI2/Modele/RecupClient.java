/*
 * Holds a client with an id, first name and last name, and offers two static lookups on the Client
 * table by id. byId builds a full RecupClient, which is how the pre-reservation factory gets its
 * clients, and nom returns only the last name. When the query fails or no row has that id, both
 * print to standard error and return null.
 */
package fr.lornedex.projetIHM2021FI2.Modele;

import fr.lornedex.projetIHM2021FI2.API.Client;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

public class RecupClient implements Client{

	private int id;
	private String nom;
	private String prenom;
	
	/**
	 * The first name comes before the last name in this parameter list; byId passes the columns in
	 * that order.
	 */
	public RecupClient(int id, String prenom, String nom) {

		Objects.requireNonNull(nom, "On ne peut pas créer une personne avec un nom à null.");
		Objects.requireNonNull(prenom, "On ne peut pas créer une personne avec un prenom à null.");
		this.id=id;
		this.nom = nom;
		this.prenom = prenom;
	}

	@Override
	public int getId() {
		return this.id;
	}


	@Override
	public String getNom() {
		return this.nom;
	}


	@Override
	public String getPrenom() {
		return this.prenom;
	}

	public static RecupClient byId(int id) {
		RecupClient client = null;
		try {
			String req = "SELECT * FROM Client WHERE id = ?";
			final PreparedStatement pstmt = ConnexionBDD.getSQLco().prepareStatement(req);
			pstmt.setInt(1, id);
			ResultSet rs = pstmt.executeQuery();
			// next() is not checked, so a missing id makes the column read throw SQLException, and
			// the method returns null.
			rs.next();
			client = new RecupClient(rs.getInt("id"), rs.getString("prenom"), rs.getString("nom"));
			rs.close();
			pstmt.close();
		}
	 	catch (SQLException e) {
	 		System.err.println("Problème lors de la recherche");
	 	}
		return client;
	 }
	
	public static String nom(int id) {
		String nom = null;
		try {
			String req = "SELECT * FROM Client WHERE id = ?";
			final PreparedStatement pstmt = ConnexionBDD.getSQLco().prepareStatement(req);
			pstmt.setInt(1, id);
			ResultSet rs = pstmt.executeQuery();
			rs.next();
			nom = rs.getString("nom");
			rs.close();
			pstmt.close();
		}
	 	catch (SQLException e) {
	 		System.err.println("Problème lors de la recherche");
	 	}
		return nom;
	}
}
