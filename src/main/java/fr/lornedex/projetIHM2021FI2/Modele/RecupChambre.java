/*
 * Stands for a room, given by its number and type, and runs queries on the Chambre table. byDate
 * returns the first room whose dateDispo is strictly before the given date, and allByDate returns
 * all such rooms, using DATEDIFF(date, dateDispo) > 0. reserve writes a date into this room's
 * dateDispo and then shows a confirmation dialog. Each method calls ConnexionBDD.getInstance()
 * before getSQLco(). SQLExceptions are printed to the console and are not thrown.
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

public class RecupChambre implements Chambre{
	private int numero;
	private TypeChambre type;

	public RecupChambre(int numero, TypeChambre type) {
		Objects.requireNonNull(type, "On ne peut pas créer une chambre avec un type de chambre à null.");
		this.numero = numero;
		this.type = type;
	}

	@Override
	public int getNumero() {
		return this.numero;
	}

	@Override
	public boolean unLitSimple() {
		// Each test compares the stored type with one constant, so at most one of the three can be
		// true for a room.
		return this.type == TypeChambre.UNLS;
	}

	@Override
	public boolean deuxLitsSimples() {
		return this.type == TypeChambre.DEUXLS;
	}

	@Override
	public boolean unLitDouble() {
		return this.type == TypeChambre.UNLD;
	}

	@Override
	public TypeChambre getType() {
		return this.type;
	}

	public static RecupChambre byDate(LocalDate date) {
		RecupChambre chambre = null;
		try {
			ConnexionBDD.getInstance();
			String req = "SELECT id, type FROM Chambre WHERE DATEDIFF(?, dateDispo) > 0";
			final PreparedStatement pstmt = ConnexionBDD.getSQLco().prepareStatement(req);
			pstmt.setDate(1, Date.valueOf(date));
			ResultSet rs = pstmt.executeQuery();
			// The result of next() is not checked. When no room matches, reading the columns
			// throws SQLException, and the catch makes the method return null.
			rs.next();
			// The type column starts at 1, as the category column does: type 1 gives values()[0].
			chambre = new RecupChambre(rs.getInt("id"), TypeChambre.values()[rs.getInt("type") - 1]);
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			System.err.println("erreur bydate");
			System.out.println("error code " + e.getErrorCode());
			System.out.println(" sqlState " + e.getSQLState());
		}
		return chambre;
	}

	public static ArrayList<RecupChambre> allByDate(LocalDate date) {
		ArrayList<RecupChambre> res = new ArrayList<RecupChambre>();
		try {
			ConnexionBDD.getInstance();
			String req = "SELECT id, type FROM Chambre WHERE DATEDIFF(?, dateDispo) > 0";
				final PreparedStatement pstmt = ConnexionBDD.getSQLco().prepareStatement(req);
				pstmt.setDate(1, Date.valueOf(date));
				ResultSet rs = pstmt.executeQuery();
				// Returns an empty list when no room matches. If reading fails partway, it holds
				// the rooms read before the error.
				while(rs.next()) {
					res.add(new RecupChambre(rs.getInt("id"), TypeChambre.values()[rs.getInt("type") - 1]));
				}
				rs.close();
				pstmt.close();
			} catch (SQLException e) {
				System.err.println("Aucune chambre à partir de cette date là");
			}
		return res;
	}
	
	public void reserve(LocalDate date){
	    try { 
    	    ConnexionBDD.getInstance(); 
    	    String req = "UPDATE Chambre SET dateDispo = ? WHERE id = ?;";
    	    final PreparedStatement pstmt = ConnexionBDD.getSQLco().prepareStatement(req);
	    	// The date becomes the room's new dateDispo. After reserve(D), allByDate(D) no longer
	    	// lists the room because DATEDIFF(D, D) is 0, while allByDate of the day after D does
	    	// list it.
	    	pstmt.setDate(1, Date.valueOf(date));
    	    pstmt.setInt(2, this.getNumero());
    	    pstmt.executeUpdate();
    	    pstmt.close();
    	    // The success dialog is shown only if the statement ran without throwing.
    	    JOptionPane.showMessageDialog(null, "La chambre " + this.getNumero() + " a été réservée pour le " + date + " avec succès !", "Réservation", JOptionPane.INFORMATION_MESSAGE);
    	} catch(SQLException e) { 
    	    // On failure only this message is printed, and the user sees no dialog.
    	    System.err.println("Impossible de réserver la chambre"); 
    	}
    }
}
