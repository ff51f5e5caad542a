/*
 * Represents a room by its number and type, and works on the Chambre table. byDate and allByDate
 * run the same availability query and keep either the first row or every row. reserve moves one
 * room's availability date forward. Each database method calls ConnexionBDD.getInstance() before
 * getSQLco(), so the shared connection exists before it is used.
 */
package fr.lornedex.projetIHM2021FI2.Model;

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

public class RecupChambre implements Chambre 
{
	private int numero;
	private TypeChambre type;
	
	public  RecupChambre(int numero, TypeChambre type)
	{
		Objects.requireNonNull(type, "Type de chambre est null.");

		this.numero = numero;
		this.type = type;
	}
	
	@Override
	public int getNumero() 
	{
		return this.numero;
	}

	/**
	 * These three tests each compare the stored type with one constant, so at most one of them is
	 * true for a given room.
	 */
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

	public String monPrint() //on décrit la chambre par son numéro et son type
	{
		return "La chambre " + this.numero + " (" + this.type.name() + ")";
	}
	
	public static RecupChambre byDate(LocalDate date) //on cherche par date (dans la base de données si une chambre est libre à cette date)
	{
		RecupChambre c = null;

		try {

			ConnexionBDD.getInstance();
			// DATEDIFF(?, dateDispo) is the requested date minus dateDispo in days, so > 0 keeps
			// rooms that became free strictly earlier. A room free since the day before gives 1
			// and matches; a room free from that same day gives 0 and is left out.
			PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT id, type FROM Chambre WHERE DATEDIFF(?, dateDispo) > 0");
			statement.setDate(1, Date.valueOf(date));

			ResultSet set = statement.executeQuery();
			// The result of next() is not checked. When no row matches, reading the columns throws
			// SQLException, and the method logs it and returns null.
			set.next();

			// The stored type code is 1-based: code 1 selects TypeChambre.values()[0], code 2 the
			// second constant.
			c = new RecupChambre(set.getInt("id"), TypeChambre.values()[set.getInt("type") - 1]);
			set.close();
			statement.close();
		}
		catch (SQLException e) 
		{
			System.err.println("erreur bydate");
			System.out.println("error code " + e.getErrorCode());
			System.out.println(" sqlState " + e.getSQLState());
		}

		return c;
	}
	
	public static ArrayList<RecupChambre> allByDate(LocalDate date) //on stocke toutes les chambres disponibles à une date données dans une arraylist
	{
		ArrayList<RecupChambre> c = new ArrayList<RecupChambre>();

		try 
		{
			ConnexionBDD.getInstance();
			PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT id, type FROM Chambre WHERE DATEDIFF(?, dateDispo) > 0");
			statement.setDate(1, Date.valueOf(date));

			ResultSet set = statement.executeQuery();

			while(set.next())
			{
				c.add(new RecupChambre(set.getInt("id"), TypeChambre.values()[set.getInt("type") - 1]));
			}
			
			set.close();
			statement.close();
		}
		catch (SQLException e)
		{
			System.err.println("Aucune chambre à partir de cette date là");
		}
		
		return c;
	}
	
	public void reserve(LocalDate date) //on va bloquer les chambres dont on a besoin en changeant la date de dispo de la base de données
	{
		try {

			ConnexionBDD.getInstance();
			// After this update, byDate and allByDate skip the room for any requested date up to
			// and including the new dateDispo.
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
