/*
 * Builds a five-player role-based team of one keeper, two defenders, one centre and one attacker,
 * and uses the G3TM singleton as its team manager.
 */
package t101103.equipos;

import t101103.comport.general.JugUniv;
import t101103.equipos.tm.G3TM;
import t101103.rol.JugAta;
import t101103.rol.JugCentr;
import t101103.rol.JugDef;
import t101103.rol.JugPort;

import teams.rolebased.Role;
import teams.rolebased.RoleBasedTeam;
import teams.rolebased.TeamManager;

public class G3RBT extends RoleBasedTeam {

    @Override
    protected Role[] getRoles() {

        JugUniv[] roles = new JugUniv[5];
        roles[0] = new JugUniv(new JugPort());
        roles[1] = new JugUniv(new JugDef());
        roles[2] = new JugUniv(new JugDef());
        roles[3] = new JugUniv(new JugCentr());
        roles[4] = new JugUniv(new JugAta());

        // Rebuilds the manager's role lists from these same objects, and the centre player is put
        // into none of them.
        G3TM.getInstance().setPlayers(roles);

        return roles;
    }

    @Override
    protected TeamManager getTeamManager() {
        return G3TM.getInstance();
    }
}
