/*
 * Rebuilds the singleton PrereservationTable when the search button is pressed. actionPerformed
 * first clears the table. It then runs one of two fillTable overloads: by reference if that field
 * has text, else by name and first name. Each overload queries a newly created
 * PrereservationFactoryModel. It turns every Prereservation into a four-string row (reference,
 * start date, nights, room type) in IHMConst.C_TABLE_HEADER's column order.
 */
package fr.lornedex.projetIHM2021FI2.Listeners;

import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.Model.PrereservationFactoryModel;
import fr.lornedex.projetIHM2021FI2.View.PrereservationTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public class SearchButtonListener implements ActionListener {

    private JTextField nameField;
    private JTextField firstNameField;
    private JTextField refField;

    public SearchButtonListener(JTextField name, JTextField firstName, JTextField ref){
        this.nameField = name;
        this.firstNameField = firstName;
        this.refField = ref;
    }

    /**
     * Appends one row for each prereservation the model yields for the given name and first name;
     * zero results add nothing.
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

        System.out.println(nameField.getText()+firstNameField.getText()+refField.getText());
        // Only a completely empty reference field triggers the name search; once the reference has
        // text, the name and first name are ignored.
        if (refField.getText().isEmpty()) {
            fillTable(nameField.getText(), firstNameField.getText());
        } else {
            fillTable(refField.getText());
        }

    }
}
