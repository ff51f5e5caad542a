/*
 * Keeps one MariaDB connection to the hotel database for the Modele package, created on the first
 * getInstance() call. getSQLco() then hands out that same Connection. The host comes from the
 * db.host system property and falls back to a default name.
 */
package fr.lornedex.projetIHM2021FI2.Modele;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class ConnexionBDD
{
    private static ConnexionBDD connexionInstance = null;
    private Connection sqlCo = null;

    private ConnexionBDD()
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
			  // A refused login or an unreachable server is rethrown as an IllegalStateException.
			  // The constructor then fails, so getInstance() leaves the instance null and the next
			  // call tries to connect again.
			  sqlCo = DriverManager.getConnection("jdbc:mariadb://" + System.getProperty("db.host", "db.example") + "/hotel", "hotel", "PASSWORD_PLACEHOLDER");
			}
			catch (SQLException e)
			{
				throw new IllegalStateException("Identifiants incorrects, vérifiez !", e);
			}
			
        } 
    	catch (ClassNotFoundException e) 
    	{
            JOptionPane.showMessageDialog(null, "Connexion Impossible !", "Connexion", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void close()
    {
        try 
        {
            sqlCo.close();
        } 
        catch (SQLException e) 
        {
            System.err.println("Impossible de se déconnecter");
        }
    }

    public static ConnexionBDD getInstance()
    {
        if (connexionInstance == null) 
        {
            connexionInstance = new ConnexionBDD();
        }
        return connexionInstance;
    }

    public static Connection getSQLco()
    {
        // It throws a NullPointerException before getInstance() has succeeded, and is null if the
        // driver was not found.
        return connexionInstance.sqlCo;
    }
}
