package fr.lornedex.projetIHM2021FI2.Model;

import fr.lornedex.projetIHM2021FI2.API.Client;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

public class RecupClient implements Client
{
	private int id;
	private String nom;
	private String prenom;
	
	public RecupClient (int id, String prenom, String nom)
	{
		Objects.requireNonNull(nom, "nom est null.");
        Objects.requireNonNull(prenom, "prenom est null.");

		this.id = id;
		this.nom = nom;
		this.prenom = prenom;
	}

	@Override
	public int getId() { return this.id; }

	@Override
	public String getNom() { return this.nom; }

	@Override
	public String getPrenom() { return this.prenom; }
	
	public static RecupClient byId(int id) //on va ici chercher le client par son id dans la base de données
	{
		RecupClient client = null;

		try
		{
			PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT * FROM Client WHERE id = ?");
			statement.setInt(1, id);
			ResultSet set = statement.executeQuery();
			// With no row for this id, getInt throws, the error is only printed, and null is
			// returned.
			set.next();

			// The arguments are in prenom, nom order, matching the constructor.
			client = new RecupClient(set.getInt("id"), set.getString("prenom"), set.getString("nom")); //on récupere l'id, le nom et le prenom
			set.close();
			statement.close();
		} catch (SQLException e) { System.err.println("Erreur lors de la recherche."); }

		return client;
	}

	public static String nom(int id) //on cherche le nom dans la base de données
	{
		String result = null;

		try {
			PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT * FROM Client WHERE id = ?");
			statement.setInt(1, id);
			ResultSet set = statement.executeQuery();
			// With no matching row, result stays null.
			set.next();

			result = set.getString("nom"); //on récupère le nom dans la base de données
			set.close();
			statement.close();
		}
		catch (SQLException e) {
			System.err.println("Problème lors de la recherche");
		}

		return result;
	}
	

}
