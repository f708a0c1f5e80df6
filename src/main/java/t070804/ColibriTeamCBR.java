/*
 * Each simulation step this robot reads its sensors, asks an EntrenadorColibri for a strategy
 * number built from the current ball, teammate and opponent positions, turns that number into a
 * steering vector in a switch, and steers toward that vector's angle. Some strategies also report
 * the step back to the trainer through creaCaso, labelled as a success or a failure from
 * getJustScored. Configure must run first because it builds the trainer that TakeStep depends on.
 */
package t070804;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

import java.io.File;

public class ColibriTeamCBR extends ControlSystemSS 
{
    Vec2 pelota, ourgoal, theirgoal, yo, compis[], contrarios[];
    EntrenadorColibri entrenador;

    public void Configure() {
        ourgoal = abstract_robot.getOurGoal(0);
        theirgoal = abstract_robot.getOpponentsGoal(0);
        // The resource baseCasos.txt must sit on the classpath next to this class, because its
        // path is taken straight from getResource.
        entrenador = new EntrenadorColibri(ourgoal, theirgoal, new File(this.getClass().getResource("baseCasos.txt").getPath()));
        abstract_robot.setBaseSpeed(5);
    }

        public int TakeStep() {
        Vec2 resultado = new Vec2(0,0);
        long curr_time = abstract_robot.getTime();
        boolean dispara = false;
            
        pelota = abstract_robot.getBall(curr_time);
        yo = abstract_robot.getPosition(curr_time);
        ourgoal = abstract_robot.getOurGoal(curr_time);
        theirgoal = abstract_robot.getOpponentsGoal(curr_time);
        // The goals are read again every step and pushed into the trainer, so it reasons with the
        // same positions as this step.
        entrenador.ourgoal = ourgoal;
        entrenador.theirgoal = theirgoal;
        // If sigDecision returns a number with no matching case, this default keeps the robot
        // steering toward the opponent goal.
        resultado=theirgoal;
        compis = abstract_robot.getTeammates(curr_time);
        contrarios = abstract_robot.getOpponents(curr_time);
        
        // Speed is reset to 1 every step, so the faster speed that case 5 sets lasts only for that
        // step.
        abstract_robot.setSpeed(curr_time, 1);

   
        int estrategia=entrenador.sigDecision(yo, pelota, compis, contrarios, curr_time);
        
        switch(estrategia)
        {
            // ir a patear
            case 0: 
                // Gives a point 0.06 behind the ball on the line from their goal through the ball;
                // with the ball at (1,0) and the goal at (2,0), ball minus goal is (-1,0), scaled
                // to (-0.06,0), plus the ball gives (0.94,0).
                resultado = new Vec2(pelota.x,pelota.y);
                resultado.sub(theirgoal);
                resultado.setr(0.06);
                resultado.add(pelota);
                if(abstract_robot.getJustScored(curr_time)==1) entrenador.creaCaso(yo, pelota, compis, contrarios, 0, true, curr_time);
                else if(abstract_robot.getJustScored(curr_time)==-1) entrenador.creaCaso(yo, pelota, compis, contrarios, 0, false, curr_time);
                    break; 
            // ir directo a la pelota
            case 1: resultado.sett(pelota.t);
                    if(abstract_robot.canKick(curr_time)) abstract_robot.kick(curr_time);
                    // On every step of this case without a goal of our own, a failed case is
                    // recorded.
                    if(abstract_robot.getJustScored(curr_time)!=1) entrenador.creaCaso(yo, pelota, compis, contrarios, 1, false, curr_time);
                break;
            //acercarme a la portería contraria
            case 2: Vec2 porteroContrario = mas_proximo(theirgoal, contrarios);
                    // Aims at a point 0.02 from the opponent closest to their goal, on the side
                    // toward the goal.
                    resultado = theirgoal;
                    resultado.sub(porteroContrario);
                    resultado.setr(0.02);
                    resultado.add(porteroContrario);
                    if(abstract_robot.getJustScored(curr_time)==1) entrenador.creaCaso(yo, pelota, compis, contrarios, 2, true, curr_time);
                break;
            //alejarse del compañero más cercano    
            case 3: Vec2 compiProximo = new Vec2(99999,0);
                    for(int i=0; i<compis.length; i++){
                        if(compis[i].r<compiProximo.r)
                        compiProximo = compis[i];
                    }
                    resultado = new Vec2(compiProximo.x,compiProximo.y);
                    resultado.sett(resultado.t + Math.PI);
                break;
            // Aims at our goal shifted by a third of the ball vector, then halves the length,
            // which keeps the angle.
            case 4: resultado = new Vec2(ourgoal.x+(pelota.x/3),ourgoal.y+(pelota.y/3));
                    resultado.setr(resultado.r*.5);
                    if(abstract_robot.getJustScored(curr_time)==-1) entrenador.creaCaso(yo, pelota, compis, contrarios, 4, false, curr_time);
                        break;
            case 5: abstract_robot.setSpeed(curr_time, 3);
                    resultado = ourgoal;
                    if(abstract_robot.getJustScored(curr_time)==-1) entrenador.creaCaso(yo, pelota, compis, contrarios, 5, false, curr_time);
                break;
            // The sum of both goals points the same way as their midpoint; only its angle matters,
            // because the length is set to 0.3.
            case 6: resultado = new Vec2(ourgoal.x+theirgoal.x,ourgoal.y+theirgoal.y);
                    resultado.setr(0.06*5);
                break;
            case 7: resultado = new Vec2(pelota.x,pelota.y);
                    resultado.sub(theirgoal);
                    resultado.setr(0.06);
                    resultado.add(pelota);
                    // The same kick point as case 0, turned by 0.1 radians.
                    resultado.rotate(.1);
                break;
            // Mirrors case 2 at our own goal, standing between it and the nearest opponent.
            case 8: Vec2 delantero = mas_proximo(ourgoal, contrarios);
                    resultado = ourgoal;
                    resultado.sub(delantero);
                    resultado.setr(0.02);
                    resultado.add(delantero);
                    if(abstract_robot.getJustScored(curr_time)==-1) entrenador.creaCaso(yo, pelota, compis, contrarios, 8, false, curr_time);
                break;
        }//Fin del switch    
        
        abstract_robot.setSteerHeading(curr_time,resultado.t);
            
        return CSSTAT_OK;
    }//Fin de takeStep
        
    /**
     * Returns the element of objects nearest to point, or a new (0,0) if the array is empty; on a
     * tie the first element wins.
     */
    private Vec2 mas_proximo(Vec2 point, Vec2[] objects) 
    {
        double dist = 9999, dst; 
        Vec2 result = new Vec2(0,0), temp = new Vec2(0,0);
        for (int i=0; i<objects.length; i++)
        {
            // Distances are computed on a copy, so the array's vectors are left unchanged.
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            dst=temp.r;
            if (dst<dist)
            {   result=objects[i];
                dist=dst;
            }
        }
        return result;
    }
}
