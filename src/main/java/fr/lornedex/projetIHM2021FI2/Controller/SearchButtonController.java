/*
 * Fills the singleton PrereservationTable from a search typed into three text fields. On a click,
 * actionPerformed empties the table and then calls one of two fillTable overloads: a lookup by
 * reference when the reference field holds text, otherwise a lookup by name and first name. Both
 * overloads ask a new PrereservationFactoryModel for results. Each Prereservation becomes a
 * four-string row in the column order of IHMConst.C_TABLE_HEADER.
 */
package fr.lornedex.projetIHM2021FI2.Controller;

import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.Model.PrereservationFactoryModel;
import fr.lornedex.projetIHM2021FI2.View.PrereservationTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public class SearchButtonController implements ActionListener {

    private JTextField champNom;
    private JTextField champPrenom;
    private JTextField champRef;

    public SearchButtonController(JTextField nom, JTextField prenom, JTextField ref){
        this.champNom = nom;
        this.champPrenom = prenom;
        this.champRef = ref;
    }

    /**
     * Adds one row per prereservation the model returns for this name pair, in the model's order;
     * with no match, no row is added.
     */
    public void fillTable(String name, String firstname){

        PrereservationFactoryModel pfp = new PrereservationFactoryModel();
        for(Prereservation p : pfp.getPrereservations(name, firstname)){

            String[] row = new String[4];

            row[0] = p.getReference();
            row[1] = p.getDateDebut().toString();
            row[2] = String.valueOf(p.getJours());
            row[3] = p.getTypeChambre().name();

            PrereservationTable.getInstance().ajoutTuples(row);

        }

    }

    public void fillTable(String reference){

        PrereservationFactoryModel pfp = new PrereservationFactoryModel();
        Prereservation p = pfp.getPrereservation(reference);

        String[] row = new String[4];

        row[0] = p.getReference();
        row[1] = p.getDateDebut().toString();
        row[2] = String.valueOf(p.getJours());
        row[3] = p.getTypeChambre().name();

        PrereservationTable.getInstance().ajoutTuples(row);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        PrereservationTable.getInstance().viderTableau();
        System.out.println(champNom.getText()+champPrenom.getText()+champRef.getText());
        // The reference field wins: any text in it makes this a single-reference lookup, even when
        // both name fields are filled.
        if (champRef.getText().isEmpty()) {
            fillTable(champNom.getText(), champPrenom.getText());
        } else {
            fillTable(champRef.getText());
        }

    }
}
