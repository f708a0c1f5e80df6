/*
 * Decides one step of goal-keeping or defensive play for a robot, based on its player type. A
 * defender switches to the "Defensa" state unless the team manager reports the goalkeeper as
 * blocked. Otherwise the robot checks opponents for blocking. It then either returns to a free
 * goal point, plays the ball when it is closest, or takes a post, centre or goal-line spot chosen
 * by the ball's height. The blocked flag on CompEquipo is the shared state: only the Portero type
 * writes it, and both types read it.
 */
package t101113.estados;

import EDU.gatech.cc.is.util.Vec2;

import t101113.CompEquipo;
import t101113.JugadorDefensa;
import t101113.TipoJugadores;

import teams.rolebased.Role;
import teams.rolebased.WorldAPI;

public class PorteroDefensor implements State{

	@Override
	public int takeStep(WorldAPI worldAPI, Role rol, TipoJugadores tipo){
        CompEquipo comp = (CompEquipo)worldAPI.getTeamManager();
		// Adding the robot's position to the ball vector puts posPelotaX and posPelotaY in field
		// coordinates. The thresholds below test these values, while the aiming code uses the raw
		// ball vector.
		double posPelotaY = worldAPI.getPosition().y+worldAPI.getBall().y;
        double posPelotaX = worldAPI.getPosition().x+worldAPI.getBall().x;
        
        if (TipoJugadores.Defensa==tipo && !(comp.isPorteroBloqueado())) {
            ((JugadorDefensa)rol).cambiarEstado("Defensa");
        
        }else{
            Vec2[] posOponentes = worldAPI.getOpponents();
            boolean bloqueado = false;
            // Stops at the first of opponents 0 to 4 that blocks; getOpponents must return at
            // least five entries or the indexing throws.
            for (int i = 0; (!bloqueado && i < 5); i++) {
                bloqueado = worldAPI.isBlocking(posOponentes[i]);
            }
            if(bloqueado){
                if(TipoJugadores.Portero==tipo){
                    // Setting the flag here keeps a defender in this state on its next step,
                    // because the first check reads it.
                    comp.setPorteroBloqueado(true);
                    worldAPI.setDisplayString("Bloqueado!");
                }
    
            }
            else
            {
                if(TipoJugadores.Portero==tipo) comp.setPorteroBloqueado(false);
                // The robot heads back when |x| is below half of |fieldSide|; with getFieldSide()
                // of 1, a robot at x = 0.3 returns and one at x = 0.8 does not.
                if(Math.abs(worldAPI.getPosition().x)<0.5*Math.abs(worldAPI.getFieldSide())){
                    worldAPI.setDisplayString("Vuelvo!");
                    Vec2 posPorteria=Funciones.posLibrePorteria(worldAPI,worldAPI.getOurGoal());
                    // Subtracting the robot's position turns the free goal point into a vector
                    // from the robot, whose angle t becomes the heading.
                    posPorteria.sub(worldAPI.getPosition());
                    worldAPI.avoidCollisions();
                    worldAPI.setSteerHeading(posPorteria.t);
                    worldAPI.setSpeed(1);
                }else if(worldAPI.closestToBall()){
                           worldAPI.setDisplayString("Salgo!");
                           double correcX;
                           double correcY;
                             // With |x| > 1 and the ball low, the aim point moves 0.1 against
                             // fieldSide and 0.15 toward positive y, and a high ball mirrors this;
                             // otherwise it shifts 0.25 along fieldSide. For example, with
                             // fieldSide 1, robot at (1.2,-0.4) and ball vector (0.3,-0.2), the
                             // absolute ball is (1.5,-0.6), so the target is (0.2,-0.05).
                             if(posPelotaY<-0.5 && Math.abs(posPelotaX)>1){
                                correcX=-0.1*worldAPI.getFieldSide();
                                correcY=0.15;
                            }
                            else if(posPelotaY>0.5 && Math.abs(posPelotaX)>1){
                                correcX=-0.1*worldAPI.getFieldSide();
                                correcY=-0.15;
                            }else{
                                correcX=0.25*worldAPI.getFieldSide();
                                correcY=0;
                            }
                            
                            Vec2 posPelota = new Vec2(worldAPI.getBall().x+correcX, worldAPI.getBall().y+correcY);
                            worldAPI.setBehindBall(posPelota);
                            if(worldAPI.canKick()){
                                 worldAPI.kick();
                            }
                       
                }else{
                    if(posPelotaY<-0.3){
                        // The robot holds still when y is between -0.3 and -0.15 and |x| is within
                        // |goal x + 0.2*fieldSide|; otherwise it steers toward the low post point.
                        if(worldAPI.getPosition().y>-0.3 && worldAPI.getPosition().y<-0.15 && Math.abs(worldAPI.getPosition().x)<Math.abs(worldAPI.getOurGoal().x+0.2*worldAPI.getFieldSide())){
                            worldAPI.setSteerHeading(0);
                            worldAPI.setSpeed(0);
                            worldAPI.setDisplayString("Poste");
                        }
                        else{
                            // The heading is this vector's own angle, with no subtraction of the
                            // robot's position as was done for the free goal point.
                            Vec2 posAbsAr = new Vec2(worldAPI.getOurGoal().x+0.15*worldAPI.getFieldSide(), worldAPI.getOurGoal().y-0.2);
                            worldAPI.setSteerHeading(posAbsAr.t);
                            worldAPI.setSpeed(1);
                            worldAPI.setDisplayString("PoAbajo");
                        }
                        
                    }
                    else{
                        if(posPelotaY>0.3){
                            Vec2 posAbsAr = new Vec2(worldAPI.getOurGoal().x+0.15*worldAPI.getFieldSide(), worldAPI.getOurGoal().y+0.2);
                            worldAPI.setSteerHeading(posAbsAr.t);
                            worldAPI.setSpeed(1);
                            worldAPI.setDisplayString("PoArriba");
                        }else{
                            
                            if(worldAPI.getPosition().y>-0.05 && worldAPI.getPosition().y<0.05){
                                worldAPI.setSteerHeading(0);
                                worldAPI.setSpeed(0);
                                worldAPI.setDisplayString("Centro");
                            }else{
                                
                                // When the shared blocked flag is set, the robot takes the
                                // collision-avoiding route to the free goal point instead of the
                                // direct goal offset.
                                if (comp.isPorteroBloqueado()){
                                    Vec2 posPorteria=Funciones.posLibrePorteria(worldAPI,worldAPI.getOurGoal());
                                    posPorteria.sub(worldAPI.getPosition());
                                    worldAPI.avoidCollisions();
                                    worldAPI.setSteerHeading(posPorteria.t);
                                    worldAPI.setSpeed(1);
                                    worldAPI.setDisplayString("IrCentro!");
                                }else{
                                Vec2 posAbsAr = new Vec2(worldAPI.getOurGoal().x+0.05*worldAPI.getFieldSide(), worldAPI.getOurGoal().y);
                                worldAPI.setSteerHeading(posAbsAr.t);
                                worldAPI.setSpeed(1);
                                worldAPI.setDisplayString("IrCentro");
                                }
                            }
                        }
                    }
                }
            }
            
        }
		// Every path returns 0.
		return 0;
	}
        
         /**
          * Steers sideways from the nearer of the closest opponent and the closest mate, at full
          * speed; a tie in distance picks the opponent.
          */
         public void desbloquear(WorldAPI worldAPI){
            
            Vec2 posOpon = worldAPI.getClosestOpponent();
            Vec2 posComp = worldAPI.getClosestMate();
            Vec2 posCerc = new Vec2();
            if(posOpon.r<=posComp.r){
                posCerc=posOpon;
            }else{
                posCerc=posComp;
            }
            // Bearings up to 3.14 subtract 3.14/2 and larger ones add it, turning the heading a
            // quarter turn away from that neighbour's direction.
            if(posCerc.t<=3.14){
                worldAPI.setSteerHeading(posCerc.t-(3.14/2));
            }else{
                worldAPI.setSteerHeading(posCerc.t+(3.14/2));
            }
            worldAPI.setSpeed(1);
        }
        
	

}
