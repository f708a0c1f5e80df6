package t070804;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

/**
 * Hand-coded strategy: each step picks a role by comparing this robot with its teammates, then
 * steers toward one target point.
 */
public class ColibriTeam extends ControlSystemSS {
    /**
     * Contiene la posición de la pelota 
     */
    Vec2 pelota;
    /**
     * Contiene la posición de nuestra portería  
     */
    Vec2 ourgoal;
    /**
     * Contiene la posición de la portería enemiga 
     */
    Vec2 theirgoal;
    /**
     * Contiene nuestra posición 
     */
    Vec2 yo;
    /**
     * Contiene la posición del equipo 
     */
    Vec2 compis[];
    /**
     * Contiene la posición de los contrarios 
     */
    Vec2 contrarios[];

    public void Configure() {
        
    }
         /**
         * Método que nos indicará las estrategias 
         */
        public int TakeStep() {
            /**
             * Variables para hacer los cálculos
             */
            Vec2 resultado = new Vec2(0,0);
            long curr_time = abstract_robot.getTime();
            boolean dispara = false;
            
            /**
             * Leemos los sensores del robot
             */
            pelota = abstract_robot.getBall(curr_time);
            yo = abstract_robot.getPosition(curr_time);
            ourgoal = abstract_robot.getOurGoal(curr_time);
            theirgoal = abstract_robot.getOpponentsGoal(curr_time);
            resultado=theirgoal;
            compis = abstract_robot.getTeammates(curr_time);
            contrarios = abstract_robot.getOpponents(curr_time);
            
            // The 99999 sentinel means that with no teammates compiProximo keeps r=99999, so the
            // later r<0.2 and r<0.1 checks never fire.
            Vec2 compiProximo = new Vec2(99999,0);
            for(int i=0; i<compis.length; i++){
                if(compis[i].r<compiProximo.r)
                    compiProximo = compis[i];
            }
            /**
             * Vector que será utilizado como el punto 
             * donde nos colocarémos y dispararémos la pelota 
             */
            Vec2 kickspot = new Vec2(pelota.x,pelota.y);
            // Ball minus goal gives the direction from their goal to the ball. After setting its
            // length to 0.06 and adding the ball, the point sits just behind the ball on the far
            // side from their goal. For example, ball (1,0) and goal (2,0) give (-1,0), then
            // (-0.06,0), then (0.94,0).
            kickspot.sub(theirgoal);
            kickspot.setr(0.06);
            kickspot.add(pelota);
            /**
             * El robot que juegue de portero intentará
             * detener la pelota cerca de la portería 
             */
            Vec2 posPortero = new Vec2(ourgoal.x+(pelota.x/3),ourgoal.y+(pelota.y/3));
            // Goal plus a third of the ball vector, then half of that length. For example, goal
            // (-1,0) and ball (0.6,0) give (-0.8,0), which is halved to (-0.4,0).
            posPortero.setr(posPortero.r*.5);
            /**
             * Si un compañero se aproxima a un robot, éste último
             * se alejará en sentido contrario para no estorbar 
             */
            Vec2 alejarseCompiProximo = new Vec2(compiProximo.x,compiProximo.y);
            // Adding PI turns the heading to point directly away from the nearest teammate while
            // keeping the distance.
            alejarseCompiProximo.sett(alejarseCompiProximo.t + Math.PI);
            /**
             * Vector para alejarse del contrario más próximo
             */
            Vec2 contrarioProximo = new Vec2(99999,0);
            for(int i=0; i<contrarios.length; i++){
                if(contrarios[i].r<contrarioProximo.r)
                    contrarioProximo = contrarios[i];
            }
            Vec2 alejarseDeContrario = new Vec2(contrarioProximo.x,contrarioProximo.y);
            alejarseDeContrario.sett(alejarseDeContrario.t + Math.PI);
            
            abstract_robot.getPlayerNumber(curr_time);
            
            /**
             * Estrategia del Portero
             * Si la pelota se acerca demasiado, 
             * recibirá la pelota para 
             * que le pase al robot que queda más cerca  
             */
            
            if(proxMiPorteria(yo))
            {
                // The keeper holds position until the ball is within 0.4, then goes to the kick
                // spot.
                if(pelota.r>0.4)
                    resultado=posPortero;
                else resultado=kickspot;  
            }
            /**
             * Estrategia del resto de nuestro equipo
             * Si la pelota se encuentra en la zona contraria,
             * sólo uno puede aproximarse. 
             */
            else if(proximoA(yo,new Vec2(0,0)))
            {
                if(tengoPelota(yo)){
                    // Kicks only when the ball lies between the goal posts as seen from here and
                    // the goal is within 0.4.
                    if(disparoPos(yo) && theirgoal.r<0.4){
                        dispara=true; //disparamos
                        resultado.sett(pelota.t);
                    }
                    else resultado=kickspot; //si no podemos disparar se acerca a la pelota   
                }
                else{
                    if(proxPelota(yo)){
                        resultado=kickspot; // el más cercano va a la pelota
                    }
                    else if(pelota.r>0.4){
                        // The sum of both goal vectors points toward the field middle; setr fixes
                        // the distance at 0.3.
                        Vec2 medio = new Vec2(ourgoal.x+theirgoal.x,ourgoal.y+theirgoal.y);
                        medio.setr(0.06*5);
                        resultado=medio;
                    }else resultado=kickspot;
                    
                    // Moving out of a teammate's way overrides the target chosen above.
                    if(compiProximo.r <0.2)
                        resultado=alejarseCompiProximo;
            
                }
            }
            /** 
             * Estrategia del robot más cercano a la portería contraria
             */
            else if(proxSuPorteria(yo))
            {
                if(proxPelota(yo)){
                    resultado=kickspot;
                }
                else{
                    double dis = Math.abs(distancia(theirgoal, pelota));
                    // A shot is attempted when the ball is under 1.4 from their goal and not
                    // already touching this robot (r<0.1).
                    if(dis<1.4 && !(pelota.r<0.1)){// quiere disparar
                        Vec2 porteroContrario = mas_proximo(theirgoal, contrarios);
                        Vec2 direccion = theirgoal;
                        direccion.sub(porteroContrario);
                        direccion.setr(0.02);
                        direccion.add(porteroContrario);
                        // This branch sets heading and speed directly, but the final
                        // setSteerHeading at the end of the step overrides it with resultado.
                        abstract_robot.setSteerHeading(curr_time,direccion.t);
                        abstract_robot.setSpeed(curr_time,1);
                    }
                    else resultado = kickspot;
                    if(compiProximo.r <0.2)
                        resultado=alejarseCompiProximo;
                }
                
            }
            /**
             * Un compañero intentará disparar a la portería si la pelota
             * se acerca 
             */
            else if(tengoPelota(yo)){
                    if(disparoPos(yo) && theirgoal.r<0.4){
                        dispara=true; //disparamos
                        resultado.sett(pelota.t);
                    }
                    else resultado=kickspot; //si no podemos disparar se acerca a la pelota   
                
            }
            else{
                resultado=kickspot; // el más cercano va a la pelota
                    
                if(compiProximo.r <0.1)
                    resultado=alejarseCompiProximo;
            
            }
                
            abstract_robot.setSteerHeading(curr_time,resultado.t);
            abstract_robot.setSpeed(curr_time,1);
            // Kicking needs both the robot's canKick and a shooting decision made this step.
            if(abstract_robot.canKick(curr_time) && dispara)
                abstract_robot.kick(curr_time);
                
            return CSSTAT_OK;
        } // fin del takeStep
        
        /**
         * Copies vec1 through polar setters, then subtracts, so vec1 is left unchanged. Returns
         * |vec1 - vec2|.
         */
        private double distancia(Vec2 vec1, Vec2 vec2) {
            Vec2 aux = new Vec2(0,0);
            aux.sett(vec1.t);
            aux.setr(vec1.r);
            aux.sub(vec2);
            return aux.r;
        }

        /**
         * Returns the element of objects nearest to point, or a new (0,0) when the array is empty.
         * The 9999 start means elements farther than that are never chosen.
         */
        private Vec2 mas_proximo(Vec2 point, Vec2[] objects) {
        double dist = 9999, dst; 
        Vec2 result = new Vec2(0,0), temp = new Vec2(0,0);
        for (int i=0; i<objects.length; i++)
        {
            temp.sett(objects[i].t);
            temp.setr(objects[i].r);
            temp.sub(point);
            dst=temp.r;
            if (dst<dist)
            {
                result=objects[i];
                dist=dst;
            }
        }
        return result;
    }
        
    //======= METODOS ===================
        
    boolean proxMiPorteria(Vec2 robot){
        Vec2 temp = new Vec2(ourgoal.x,ourgoal.y);
        temp.add(robot);
        return proximoA(robot,temp);
    }
       
    boolean proxSuPorteria(Vec2 robot){
        Vec2 temp = new Vec2(theirgoal.x,theirgoal.y);
        temp.add(robot);
        return proximoA(robot,temp);
    }
    // ve si un robot está cerca de la pelota y en especial si es el más cercano
        boolean proxPelota(Vec2 robot){
        Vec2 temp = new Vec2(pelota.x,pelota.y);
        temp.add(robot);
        return proximoA(robot,temp);
    }
    
    /**
     * True unless some teammate is strictly closer to item, so a tie counts as this robot being
     * closest. Teammate vectors have robot added, putting them in the same frame as robot and
     * item.
     */
    boolean proximoA(Vec2 robot, Vec2 item){
        Vec2 temp = new Vec2(robot.x,robot.y);
        temp.sub(item);
        double MyDist = temp.r;
            
        for(int i=0; i<compis.length; i++){
            temp = new Vec2(compis[i].x,compis[i].y);
            temp.add(robot);
            temp.sub(item);
            double TheirDist = temp.r;
            if(TheirDist<MyDist)
                return false;
        }
        return true;
    }
    // VERDADERO si nuestra portería está al este
    boolean EastTeam(Vec2 robot)
    {
        // Only the sign of the goal's x decides the side; an x of exactly 0 counts as west.
        if(ourgoal.x>0)
            return true;
        else
            return false;
    }
    boolean tengoPelota(Vec2 robot)
    {
        return proxPelota(robot);
    }
    // Normaliza ángulos entre 0 y 2PI
    static double NormalizePI(double t)
    {
        while(t>Math.PI*2) t-=Math.PI*2;
        while(t<0) t+=Math.PI*2;
        return t;
    }
    // Normaliza ángulos entre -PI y PI
    static double NormalizeZero(double t)
    {
        while(t>Math.PI) t-=Math.PI*2;
        while(t<-Math.PI) t+=Math.PI*2;
        return t;
    }
    Vec2 posteBajo()
    {
        // The posts are taken as 0.2 above and below the centre of their goal.
        return new Vec2(theirgoal.x,theirgoal.y-.2);
    }
    Vec2 posteAlto()
    {
        return new Vec2(theirgoal.x,theirgoal.y+.2);
    }
    static Vec2 apunta(Vec2 a, Vec2 b) // devuelve un vector en dirección de a a b
    {
        Vec2 temp = new Vec2(b.x,b.y);
        temp.sub(a);
        return temp;
    }
    static boolean entre(double a,double b, double c)
    {
        if(a<=Math.max(b, c) && a>=Math.min(b, c)) return true; else return false;
    }
    /**
     * For an east team the shot directions lie near PI, so the 0..2PI range keeps them from
     * wrapping. The west team uses -PI..PI for the same reason near 0.
     */
    boolean disparoPos(Vec2 robot)
    {
        if(tengoPelota(robot)==false) return false;
        double BallDir,TopGoalDir,BottomGoalDir;
        if(EastTeam(robot))
        {
            BallDir=NormalizePI(pelota.t);
            TopGoalDir=NormalizePI(posteAlto().t);
            BottomGoalDir=NormalizePI(posteBajo().t);
        }
        else
        {
            BallDir=NormalizeZero(pelota.t);
            TopGoalDir=NormalizeZero(posteAlto().t);
            BottomGoalDir=NormalizeZero(posteBajo().t);
        }
        return entre(BallDir,TopGoalDir,BottomGoalDir);
    }
        
    Vec2 contrarioMProx(){
        Vec2 prox = new Vec2(99999,0);
        for(int i=0; i<contrarios.length; i++){
            if(contrarios[i].r<prox.r)
                prox = contrarios[i];
        }
        return prox;
    }
    
    Vec2 compiMProx(){
        Vec2 prox = new Vec2(99999,0);
        for(int i=0; i<compis.length; i++){
            if(compis[i].r<prox.r)
                prox = compis[i];
        }
        return prox;
    }
}//fin de la clase
