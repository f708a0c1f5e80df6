/*
 * Exercises Vec2. main sets the angle of a (0,2) vector to 3.14 and prints its x, y, t and r.
 * calcularGlobal returns a new vector equal to the fixed position (0.4, 0) plus the given relative
 * vector.
 */
package t101113.estados;

import EDU.gatech.cc.is.util.Vec2;

public class Prueba{
    public static void main(String args[]){
        
        Vec2 nuevo=new Vec2(0,1);
        Vec2 nuevo2= new Vec2(0,2);
        nuevo2.sett(3.14);
        System.out.println("x: "+nuevo2.x);
        System.out.println("y: "+nuevo2.y);
        System.out.println("t: "+nuevo2.t);
        System.out.println("r: "+nuevo2.r);
        
        
    }
    
    public void desb(Vec2 miPos, Vec2[] posMates,Vec2[] posOpo){
        
        boolean[] frontera = new boolean[360];
        for(int i=0;i<360;i++){
            frontera[i]=false;
        }
        
        
        
    }
    
    public static Vec2 calcularGlobal(Vec2 posRelat){
        Vec2 posRobot = new Vec2(0.4,0);
        posRobot.add(posRelat);
        return posRobot;
    }
}
