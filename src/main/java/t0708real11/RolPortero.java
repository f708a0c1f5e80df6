/*
 * Steers a goalkeeper each step through the team's mover, always at speed 1, so only the heading
 * is chosen. When the ball's absolute x times MuchachadaTeam.LADO exceeds 1.0, the keeper either
 * runs at the ball or, once touching it, drives toward a sideline point. Otherwise it runs at the
 * ball if it sits deep, or heads for a return point picked by the ball's height, and then a
 * vertical limit may override that heading.
 */
package t0708real11;

import EDU.gatech.cc.is.util.Vec2;

public class RolPortero implements Rol{
    
    private final double MiPorteriaArriba = 0.25;
    private final double MiPorteriaAbajo = -0.25;
   
    public final Vec2 retornoAlto = new Vec2(
            MuchachadaTeam.LADO*1.37,
            0.2);
    public final Vec2 retornoBajo = new Vec2(
            MuchachadaTeam.LADO*1.37,
            -0.2);

    /**
     * Returns the angle of the vector from yo to destino, so both points must be in the same
     * frame.
     */
    private double rumbo(Vec2 destino, Vec2 yo) {
        return new Vec2(destino.x - yo.x, destino.y - yo.y).t;
    }

    
    
    public void actuar(MuchachadaTeam equipo) {


              
        //Posicion de seguridad cuando el balon esta fuera del area
        if (equipo.getBalonAbsoluto().x * MuchachadaTeam.LADO > 1.0) 
        {
            
            Vec2 balon = equipo.getBalonRelativo();
            
            Vec2 lado;
                    
            // The sideline point takes the sign of the keeper's own y, and a y of exactly 0 goes
            // to +0.761.
            if (equipo.getYO().y >= 0) 
               lado = new Vec2(equipo.getYO().x, 
                               0.761);
               else 
               lado = new Vec2(equipo.getYO().x, 
                               -0.761);
            
            // Within a robot radius plus 0.005 the ball counts as touching, so the keeper heads
            // for the sideline point instead of at the ball.
            if( balon.r <= equipo.ROBOT_RADIUS + 0.005)
            {
                equipo.getMover().sett(rumbo(lado, equipo.getYO()));
                equipo.getMover().setr(1);
            }
            
            else
            {
                equipo.getMover().sett(balon.t);
                equipo.getMover().setr(1);              
                
            }
            
        } 
        else //ELSE del primer if
        {
            
            
        //Si el portero esta pegado a nuestra linea de fondo, va a por el balon:
     
            if(MuchachadaTeam.LADO*equipo.getYO().x > 1.27)
            {
                equipo.getMover().sett(equipo.getBalonRelativo().t);
                equipo.getMover().setr(1);
            }
            
            
            else
            {
                double yBalon = equipo.getBalonAbsoluto().y;
                
                //segun la altura del balon respecto a nuestra porteria:
                if(yBalon  >= MiPorteriaArriba)
                {
                    equipo.getMover().sett(rumbo(retornoAlto, equipo.getYO()));                       
                }  
                else if(yBalon < MiPorteriaArriba && yBalon > MiPorteriaAbajo)
                {
                    equipo.getMover().sett(equipo.getMiPorteria().t);
                }  
                else if(yBalon <= MiPorteriaAbajo)
                {
                    equipo.getMover().sett(rumbo(retornoBajo, equipo.getYO()));
                }
                
                equipo.getMover().setr(1);
            }
         
            
            //No alejarse demasiado del centro en vertical
            if (equipo.getYO().y > 0.35)
            {
                equipo.getMover().sett(-Math.PI/2);
                equipo.getMover().setr(1);
            }
            else if (equipo.getYO().y < -0.35)
            {
                equipo.getMover().sett(Math.PI/2);
                equipo.getMover().setr(1);
            }
        }
    }
}
