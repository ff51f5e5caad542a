package fr.lornedex.projetIHM2021FI2.Model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class ConnexionBDD
{
	//ceci est un singleton afin de pouvoir acceder à la base de données n'importe où dans le code sans pour autant tout devoir recréer a chaque fois
	//connexionInstance permet d'acceder a la base de données
	//sqlCo est la connexion a la base de données
    private static ConnexionBDD connexionInstance = null;
    private Connection sqlCo = null;

    private ConnexionBDD() //constructeur avec connect donc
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
				throw new IllegalStateException("Identifiants incorrects, vérifiez !", e);
			}
			
        } 
    	catch (ClassNotFoundException e) 
    	{
            JOptionPane.showMessageDialog(null, "Connexion Impossible !", "Connexion", JOptionPane.ERROR_MESSAGE);
        }
    }

    public void close() //la methode pour se déconnecter de la base de données
    {
        try 
        {
            // This throws a NullPointerException if the connection was never opened.
            sqlCo.close();
        } 
        catch (SQLException e) 
        {
            System.err.println("Impossible de se déconnecter");
        }
    }

    public static ConnexionBDD getInstance() //on crée l'instance si elle n'existe pas encore, puis on la retourne
    {
        if (connexionInstance == null) 
        {
            // Only the first call that connects builds the connection; this check is not
            // synchronized, so two threads arriving at the same time could each build one.
            connexionInstance = new ConnexionBDD();
        }
        return connexionInstance;
    }

    public static Connection getSQLco() //on retourne la connexion à la base de données
    {
        // This throws a NullPointerException if getInstance() has never succeeded, and returns
        // null if the driver was not found, because that failure is only reported.
        return connexionInstance.sqlCo;
    }
}
