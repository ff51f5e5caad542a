/*
 * Opens and holds a single connection to the hotel database, created on the first getInstance()
 * call and reused through getSQLco(). It uses the same host property, database and user as
 * ConnexionBDD in this package, but it keeps its own instance, so the two classes give separate
 * connections.
 */
package fr.lornedex.projetIHM2021FI2.Modele;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class ConnexionInterne 
{
	private static ConnexionInterne connexionInstance = null;
	private Connection sqlCo = null;

	private ConnexionInterne()
	{
		connect();
	}

	public void connect()
	{
		try
		{
			Class.forName("org.mariadb.jdbc.Driver");

			try
			{
				sqlCo = DriverManager.getConnection("jdbc:mariadb://" + System.getProperty("db.host", "db.example") + "/hotel", "hotel", "PASSWORD_PLACEHOLDER");
			}
			catch (SQLException e)
			{
				throw new IllegalStateException("Mauvais identifiants", e);
			}

		}
		catch (ClassNotFoundException e)
		{
			JOptionPane.showMessageDialog(null, "Impossible de se connecter à la base de données", "Connexion", JOptionPane.ERROR_MESSAGE);
		}
	}

	public void close()
	{
		try
		{
			// close() does not reset connexionInstance, so later getSQLco() calls return the
			// closed connection instead of opening a new one.
			sqlCo.close();
		}
		catch (SQLException e)
		{
			System.err.println("Impossible de se déconnecter");
		}
	}

	public static ConnexionInterne getInstance()
	{
		if (connexionInstance == null)
		{
			connexionInstance = new ConnexionInterne();
		}
		return connexionInstance;
	}

	public static Connection getSQLco()
	{
		// This needs getInstance() first, and is null if the driver was not found.
		return connexionInstance.sqlCo;
	}
}
