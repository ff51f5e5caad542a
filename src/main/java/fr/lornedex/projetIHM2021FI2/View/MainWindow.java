/*
 * Builds the main window. It has last-name, first-name and reference text fields whose hint text
 * is cleared on click, plus a search button handled by SearchButtonController and a validate
 * button handled by SelectButtonController. At startup it fills the shared PrereservationTable
 * with every pre-reservation from a PrereservationFactoryModel. The table is the singleton, so any
 * code that reaches it through getInstance works on the rows shown here. Closing this frame ends
 * the application.
 */
package fr.lornedex.projetIHM2021FI2.View;

import fr.lornedex.projetIHM2021FI2.API.Prereservation;
import fr.lornedex.projetIHM2021FI2.Controller.SearchButtonController;
import fr.lornedex.projetIHM2021FI2.Controller.SelectButtonController;
import fr.lornedex.projetIHM2021FI2.Model.PrereservationFactoryModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MainWindow extends JFrame {

    public MainWindow() {
        super("Finir la réservation d'une Chambre");
        //On règle nos paramètres de fenêtre
        this.setSize(1200, 700);
        this.setLocation(200, 200);
        // EXIT_ON_CLOSE stops the JVM when this window closes, which also ends any other window
        // that is open.
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //On crée un conteneur
        JPanel contenuPrincipale = new JPanel();

        //On crée nos composants
        JLabel intitule = new JLabel("Effectuer une recherche :");

        // The starting text is only a hint; the click listener below erases it. Every click erases
        // the field, including text the user has typed.
        JTextField refRecherche = new JTextField("rentrer la référence");
        refRecherche.setPreferredSize(new Dimension(200,30));

        JTextField nomRecherche = new JTextField("rentrer le nom");
        nomRecherche.setPreferredSize(new Dimension(200,30));

        JTextField prenomRecherche = new JTextField("rentrer le prenom");
        prenomRecherche.setPreferredSize(new Dimension(200,30));


        JButton boutonRecherche = new JButton("Rechercher");

        JButton boutonValiderRecherche = new JButton("Valider la préréservation");

        // Only mouseClicked has a body. MouseListener makes every one of its five methods be
        // written out, so the other four are left empty.
        refRecherche.addMouseListener(new MouseListener() {
            @Override
            public void mouseReleased(MouseEvent e) {

            }

            @Override
            public void mousePressed(MouseEvent e) {

            }

            @Override
            public void mouseExited(MouseEvent e) {

            }

            @Override
            public void mouseEntered(MouseEvent e) {

            }

            @Override
            public void mouseClicked(MouseEvent e) {
                // The source is the field this listener was added to, so the cast holds. This
                // local name hides the outer variable.
                JTextField refRecherche = (JTextField) e.getSource();
                refRecherche.setText("");
            }
        });

        //On crée un écouteur pour le bouton
        SearchButtonController controlleur = new SearchButtonController(nomRecherche, prenomRecherche, refRecherche);
        // The search controller is given the three fields so it can use them when the button is
        // clicked.
        boutonRecherche.addActionListener(controlleur);
        // The validate controller is given its own button, as in ChambresView.
        SelectButtonController controleurValider = new SelectButtonController(boutonValiderRecherche);
        boutonValiderRecherche.addActionListener(controleurValider);

        // Same clear-on-click behaviour as the reference field, for the first name.
        prenomRecherche.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                JTextField prenomRecherche = (JTextField) e.getSource();
                prenomRecherche.setText("");
            }

            @Override
            public void mousePressed(MouseEvent e) {

            }

            @Override
            public void mouseReleased(MouseEvent e) {

            }

            @Override
            public void mouseEntered(MouseEvent e) {

            }

            @Override
            public void mouseExited(MouseEvent e) {

            }
        });




        // Same clear-on-click behaviour, for the last name.
        nomRecherche.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                JTextField nomRecherche = (JTextField) e.getSource();
                nomRecherche.setText("");

            }

            @Override
            public void mousePressed(MouseEvent e) {

            }

            @Override
            public void mouseReleased(MouseEvent e) {

            }

            @Override
            public void mouseEntered(MouseEvent e) {

            }

            @Override
            public void mouseExited(MouseEvent e) {

            }
        });

        //On remplit le tableau avec toutes les préréservations

        PrereservationTable preres = PrereservationTable.getInstance();
        // A new factory supplies the rows, and the order of the returned set decides the order of
        // the table rows.
        PrereservationFactoryModel premodel = new PrereservationFactoryModel();
        Set<Prereservation> pres = premodel.getAllPrereservations();
        String[] ligne;
        for(Prereservation prereservation : pres){
            // The values follow the table headers in order: reference, start date as
            // LocalDate.toString gives it (year-month-day), nights and the type constant's name.
            // Column 0 holds the reference, which getSelectedReservation reads back.
            ligne = new String[]{prereservation.getReference(), prereservation.getDateDebut().toString(),
                    String.valueOf(prereservation.getJours()), prereservation.getTypeChambre().name()};
            // getInstance returns the same object as preres, so these rows land in the table added
            // below.
            PrereservationTable.getInstance().ajoutTuples(ligne);

        }

        //On crée notre layout manager puis l'ajoute au conteneur
        contenuPrincipale.setLayout(new GridBagLayout());

        // This constraint puts the first-name field at column 0, left of the last-name field at
        // column 1 and the reference field at column 2.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(20, 20, 20, 20);

        GridBagConstraints constraintsNP = new GridBagConstraints();
        constraintsNP.gridx = 1;
        constraintsNP.gridy = 0;
        constraintsNP.fill = GridBagConstraints.HORIZONTAL;
        constraintsNP.insets = new Insets(20, 20, 20, 20);

        GridBagConstraints constraintsRef = new GridBagConstraints();
        constraintsRef.gridx = 2;
        constraintsRef.gridy = 0;
        constraintsRef.gridwidth = 1;
        constraintsRef.fill = GridBagConstraints.HORIZONTAL;
        constraintsRef.insets = new Insets(20, 20, 20, 20);

        // The search button goes at row 1, under the first-name field.
        GridBagConstraints constraintsRecherche = new GridBagConstraints();
        constraintsRecherche.gridx = 0;
        constraintsRecherche.gridy = 1;
        constraintsRecherche.fill = GridBagConstraints.HORIZONTAL;
        constraintsRecherche.insets = new Insets(20, 20, 20, 20);
        
        GridBagConstraints constraintsValider = new GridBagConstraints();
        constraintsValider.gridx = 0;
        // Row 2 holds no component, and GridBagLayout gives an empty row no height, so the button
        // sits right under the table.
        constraintsValider.gridy = 4;
        constraintsValider.gridwidth = 2;
        constraintsValider.fill = GridBagConstraints.BOTH;
        constraintsValider.insets = new Insets(20, 20, 20, 20);

        GridBagConstraints constraintsTab = new GridBagConstraints();
        constraintsTab.gridx = 0;
        constraintsTab.gridy = 3;
        // Spanning 4 columns lets the table stretch across all three fields above it.
        constraintsTab.gridwidth = 4;
        constraintsTab.fill = GridBagConstraints.BOTH;
        constraintsTab.insets = new Insets(20, 20, 20, 20);
        constraintsTab.weightx = 1;
        // The table is the only component with weights, so it takes all the extra width and height
        // when the window is resized.
        constraintsTab.weighty = 1;

        contenuPrincipale.add(nomRecherche, constraintsNP);
        contenuPrincipale.add(prenomRecherche, constraints);
        contenuPrincipale.add(boutonRecherche, constraintsRecherche);
        contenuPrincipale.add(refRecherche, constraintsRef);
        // preres is the singleton filled above, placed here in the grid.
        contenuPrincipale.add(preres, constraintsTab);
        contenuPrincipale.add(boutonValiderRecherche, constraintsValider);
        this.add(contenuPrincipale);


        // Made visible last, after every component has been added.
        this.setVisible(true);

    }
}
