/*
 * Models a room by number and type and reads or updates the Chambre table through this package's
 * ConnexionBDD singleton. byDate returns the first room available before a date, and allByDate
 * returns all of them. reserve changes one room's availability date.
 */
package fr.lornedex.projetIHM2021FI2.Modele;

import fr.lornedex.projetIHM2021FI2.API.Chambre;
import fr.lornedex.projetIHM2021FI2.API.TypeChambre;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Objects;

import javax.swing.JOptionPane;

public class ChambreP implements Chambre
{
	private int numero;
	private TypeChambre type;

	public  ChambreP(int numero, TypeChambre type)
	{
		Objects.requireNonNull(type, "On ne peut pas créer une chambre avec un type de chambre à null.");

		this.numero = numero;
		this.type = type;
	}

	@Override
	public int getNumero() 
	{
		return this.numero;
	}

	@Override
	public boolean unLitSimple() 
	{
		return (type == TypeChambre.UNLS);
	}

	@Override
	public boolean deuxLitsSimples() 
	{
		return (type == TypeChambre.DEUXLS);
	}

	@Override
	public boolean unLitDouble() 
	{
		return (type == TypeChambre.UNLD);
	}

	@Override
	public TypeChambre getType() 
	{
		return this.type;
	}
	
/**
 * Returns null when the query fails or no row matches, because the SQLException raised by reading
 * an empty result is caught and only logged.
 */
public static ChambreP byDate(LocalDate date)
{
	ChambreP c = null;

	try {

		ConnexionBDD.getInstance();
		// DATEDIFF(?, dateDispo) > 0 means that dateDispo is at least one day earlier than the
		// requested date.
		PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT id, type FROM Chambre WHERE DATEDIFF(?, dateDispo) > 0");
		statement.setDate(1, Date.valueOf(date));

		ResultSet set = statement.executeQuery();
		set.next();

		// A type code of 1 selects TypeChambre.values()[0], so the enum's declaration order must
		// match the codes stored in the table.
		c = new ChambreP(set.getInt("id"), TypeChambre.values()[set.getInt("type") - 1]);
		set.close();
		statement.close();
	}
	catch (SQLException e) {
		System.err.println("erreur bydate");
		System.out.println("error code " + e.getErrorCode());
		System.out.println(" sqlState " + e.getSQLState());}

	return c;
}
	
	/**
	 * Applies the same filter as byDate but keeps every row. On a query error it returns the list
	 * built so far, which is empty if no row was read.
	 */
	public static ArrayList<ChambreP> allByDate(LocalDate date) //on appelle une arraylist dans laquelle une liste de chambre sera stockée
	{
		ArrayList<ChambreP> c = new ArrayList<ChambreP>();

		try {

			ConnexionBDD.getInstance();
			PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT id, type FROM Chambre WHERE DATEDIFF(?, dateDispo) > 0");
			statement.setDate(1, Date.valueOf(date));

			ResultSet set = statement.executeQuery();
			while(set.next()){
				c.add(new ChambreP(set.getInt("id"), TypeChambre.values()[set.getInt("type") - 1]));
			}
			set.close();
			statement.close();
		}
		catch (SQLException e) {
			System.err.println("Aucune chambre à partir de cette date là");
		}

		return c;
	}
	
	public void reserve(LocalDate date) //on change la date de dispo d'une chambre pour pouvoir l'utiliser
	{
		try {

			ConnexionBDD.getInstance();
			// Once this update runs, byDate and allByDate skip this room for any requested date up
			// to the new dateDispo.
			PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("UPDATE Chambre SET dateDispo = ? WHERE id = ?;");
			statement.setDate(1, Date.valueOf(date));
			statement.setInt(2, this.getNumero());

			statement.executeUpdate();
			statement.close();
			JOptionPane.showMessageDialog(null, "La chambre " + this.getNumero() + " a été réservée pour le " + date + " avec succès !",
					"Réservation", JOptionPane.INFORMATION_MESSAGE);
		}
		catch(SQLException e)
		{
			System.err.println("Impossible de réserver la chambre");
		}
	}
	
}
