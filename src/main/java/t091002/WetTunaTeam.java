package t091002;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class WetTunaTeam extends ControlSystemSS{
    
    
    //para poner en modo movimiento
    int[] est;
    
    //echada la bola y la posicion
    Vec2 ball, pos;
    
    //porteria nuestra y del otro equipo
    Vec2 portN, portR;
    
    //oponentes, amigos, obstaculos
    Vec2[] op, nos, obs;
    long curr_time;
    int pid;
    Vec2[] puntos;
    int cpuntos;
    
    public void Configure(){
        est = new int[2];
        est[0]=0; est[1] = 1;
        puntos = new Vec2[2];
        cpuntos = 0;
    }
    
    public int TakeStep(){
        curr_time = abstract_robot.getTime();
        pid = abstract_robot.getPlayerNumber(curr_time);
        ball = abstract_robot.getBall(curr_time);
        op = abstract_robot.getOpponents(curr_time);
        nos = abstract_robot.getTeammates(curr_time);
        pos = abstract_robot.getPosition(curr_time);
        portR = abstract_robot.getOpponentsGoal(curr_time);
        portN = abstract_robot.getOurGoal(curr_time);
        obs = abstract_robot.getObstacles(curr_time);
        // Absolute ball position. Sensor vectors are relative to this robot, so adding pos gives
        // field coordinates. puntos stores these, keeping each sample comparable after the robot
        // moves.
        Vec2 vball = new Vec2(ball.x+pos.x,ball.y+pos.y);
        
        // After a goal, both state slots return to their starting roles (player 0 keeper, player 1
        // defence). Both history points get the current ball, so no line is projected across the
        // restart.
        if( abstract_robot.getJustScored(curr_time)!=0){
            est[0] = 0; est[1] = 1;
            cpuntos = (cpuntos+1)%2;
            puntos[0] = vball;
            puntos[1] = vball;
        }
        
        // At time zero both history slots are filled with the same point. puntos is never null
        // when portero() reads it, and the equal x values keep the projection branches off.
        if(curr_time==0L){
            cpuntos = (cpuntos+1)%2;
            puntos[0] = vball;
            puntos[1] = vball;
        
        }
        
        // From time 10 on, each step flips cpuntos and overwrites that slot. puntos[cpuntos] then
        // holds this step's ball position and the other slot holds the previous step's, which is
        // what portero() uses to project the ball's path.
        if (curr_time>10L){
            cpuntos = (cpuntos+1)%2;
            puntos[cpuntos] = vball;
        }
        
        // Nothing is steered on the very first step; only the ball history is primed.
        if(curr_time!=0L){    
            /**************comportamiento with id = 0!!!**************/
            if(pid == 0){
                
                // The state checks run in sequence on purpose. A check may change est[pid] and act
                // at once, and a later check in the same step may see the new value and act again.
                // The last setSteerHeading/setSpeed call of the step wins. States are 0 keeper, 1
                // defence, -1 leaving a blocked keeper, -2 unblocking, -3 returning to goal.
                if( est[pid] == 0) portero();
                
                if( est[pid] == -2) desbloq();    

                if( est[pid] == -2  && volver()){
                    est[pid] = -3;
                    irAPort();
                }

                if( est[pid] == -3) irAPort();
                
                if( est[pid] == -3 && cercaPort()){
                    est[pid] = 0;
                    portero();
                }
            }
            
            
            /**************comportamiento with id = 1!!!**************/
            else if(pid == 1){
                /*
                 Así es como los jugadores controlan  
                 el cambio entre modos
                 */
                if( est[pid] == -3) irAPort();

                if( est[pid] == -3 && cercaPort()){
                    est[pid] = 0;
                    portero();
                }

                //modo salir por  a bock
                if( est[pid] == -2) desbloq();

                //si debe salir a porteria
                if( est[pid] == -2  && volver()){
                    est[pid] = -3;
                    irAPort();
                }

                //modo defensa
                if( est[pid] == 1) defensa();

                //modo portero
                if( est[pid] == 0) portero();

                if( est[pid] == 1 && porteroBloq() ){
                    est[pid] = -1;
                    salirBloqPort();
                }

                if( est[pid] == -1 && ! nadieBloqPortero() ) salirBloqPort();

                if( est[pid] == -1 && nadieBloqPortero() ){
                    est[pid] = 1;
                    defensa();
                }

                // Leaving a block ends once our goal is within 0.3 of the robot on the x axis,
                // whatever else nadieBloqPortero() says. The robot then heads back to the goal.
                if( est[pid] == -1 && 
                    ((soyDelOeste()&&portN.x>-0.3) || (!soyDelOeste()&&portN.x<0.3) )){
                    est[pid] = -3;
                    irAPort();
                }

                if( est[pid] == 0 && nadieBloqPortero()){
                    est[pid] = 1;
                    defensa();
                }
            }
            
            /**************comportamiento with id = 2!!!**************/
            else if(pid == 2){
                
                 // Exactly one of these runs each step, since the two conditions are
                 // complementary.
                 if( tienenPortero()) bloqueador();

                if( !tienenPortero())delantero();
                
            }
            
            /**************comportamiento with id = 3!!!**************/
            else if(pid == 3){

                mediocentro();

            }
            /**************comportamiento with id = 4!!!**************/
            else if(pid == 4){ //delantero
                delantero();
            }
                
        }
        
        // The return value is always 0. All control happens through the abstract_robot calls.
        return 0;

    }
    
    void portero (){
    /*
    * donde estas con respecto a la portería?
    * donde esta la bola con respecto a tí y a la portería?
    * realiza tu movimiento...
    *
    * bloquear el paso a los contrarios en todo momento!!!!
    * si realmente el portero está en frente de la portería, no será 
    * necesario desplazarse demasiado para llegar a él y así parar la bola
    * es decir, el portero no ha de desplazarse, ha de colocarse y 
    * dejar que el oponente remate cara a cara
    *
    *
    * condiciones ¿para que salir de la portería?, porque la bola esta 2 
    * metro del mismo arco?
    */
        
        /*
        * si y sólo si no somos al unico en la porteria, estando nuestra
        * la bola en nuestro sector, no atacan... entonces iran los que
        * están en otro sector antes, hasta mi,
        * se pasa a modo -2
        */
        
        if ( juntosylibre() ){
            // Only the state change matters here. The second call's result is discarded, and the
            // keeper movement below still runs this step.
            est[pid] = -2;
            juntosylibre();
        }

        Vec2 tray = new Vec2();
        
        // Aim just in front of our goal line at the ball's height. 0.02 sits on the field side of
        // the goal for either team.
        if( soyDelOeste() ) tray = new Vec2( portN.x+0.02,ball.y);
        if( ! soyDelOeste() ) tray = new Vec2( portN.x-0.02,ball.y);

        // Clamp the target to absolute y in [-0.25, 0.25], converted back to relative coordinates.
        // For example, with pos.y = 0.1 and an absolute ball y of 0.4, the target becomes 0.15.
        if( ball.y+pos.y >= 0.25) tray.sety(0.25-pos.y);
        if( ball.y+pos.y <= -0.25) tray.sety(-0.25-pos.y);
       
       
        // Only when the ball is moving toward our goal (newest x less than older x for the west
        // team), a straight line is fitted through the last two ball positions. The strict
        // comparison keeps the slope's denominator non-zero. The line is shifted into coordinates
        // relative to this robot and evaluated at the keeper's goal x. Example: newest (-1.0,
        // 0.1), older (-0.9, 0.2) gives m = (0.1 - 0.2) / (-0.1) = 1.
        if( soyDelOeste() && puntos[cpuntos].x<puntos[(cpuntos+1)%2].x && opLejosBola()){
            double m = (puntos[cpuntos].y-puntos[(cpuntos+1)%2].y)/(puntos[cpuntos].x-puntos[(cpuntos+1)%2].x);
            double c = puntos[cpuntos].y-pos.y-m*(puntos[cpuntos].x-pos.x);
            double y = m*(portN.x+0.02)+c;
            tray.sety(y);
            if( y + pos.y >= 0.25) tray.sety(0.25-pos.y);
            if( y + pos.y <= -0.25) tray.sety(-0.25-pos.y);
        }
        
        // Mirror of the west case for the east team: the ball counts as approaching when its x
        // grows.
        if( !soyDelOeste() && puntos[cpuntos].x>puntos[(cpuntos+1)%2].x&& opLejosBola()){
            double m = (puntos[cpuntos].y-puntos[(cpuntos+1)%2].y)/(puntos[cpuntos].x-puntos[(cpuntos+1)%2].x);
            double c = puntos[cpuntos].y-pos.y-m*(puntos[cpuntos].x-pos.x);
            double y = m*(portN.x-0.02)+c;
            tray.sety(y);
            if( y + pos.y >= 0.25) tray.sety(0.25-pos.y);
            if( y + pos.y <= -0.25) tray.sety(-0.25-pos.y);
        }
        // When an obstacle within 0.11 is on one side and the ball is farther than 0.7, the keeper
        // is sent to the opposite goal post at y = ±0.25. These overrides come last, so they beat
        // the ball-tracking target.
        if ( soyDelOeste() && quienMeBloq() != -1 && obs[quienMeBloq()].y < 0
                && pos.y>=0 && ball.r > 0.7)
            tray.sety(0.25-pos.y);
        if ( soyDelOeste() && quienMeBloq() != -1 && obs[quienMeBloq()].y >= 0
                && pos.y<=0 && ball.r > 0.7)
            tray.sety(-0.25-pos.y);
        if(!soyDelOeste() && quienMeBloq() != -1 && obs[quienMeBloq()].y < 0
                && pos.y>=0  && ball.r > 0.7)
            tray.sety(0.25-pos.y);
        if( !soyDelOeste() && quienMeBloq() != -1 && obs[quienMeBloq()].y >= 0
                && pos.y<=0  && ball.r > 0.7)
            tray.sety(-0.25-pos.y);
        
        // Speed is always full; the keeper's position is controlled only by the heading chosen
        // above.
        abstract_robot.setSteerHeading(curr_time, tray.t);
        abstract_robot.setSpeed(curr_time, 1.0);

    }
    
    void mediocentro(){
        Vec2 ballAbs = new Vec2( ball.x+pos.x,ball.y+pos.y);
            
        // The 0.20 boundary near midfield splits attacking (delantero) from holding a spot 0.3
        // inside our half on the centre line.
        if(  (ballAbs.x > -0.20 && soyDelOeste() )|| (ballAbs.x < 0.20 && !soyDelOeste())) delantero();
        
        if(  ballAbs.x <= -0.20 && soyDelOeste() ) {
        
            Vec2 otros = cercaOponentes();
            
            Vec2 posi = new Vec2(-0.3-pos.x,-pos.y);

            evitarColision(posi,otros);

            abstract_robot.setSteerHeading(curr_time, posi.t);
            abstract_robot.setSpeed(curr_time, 1.0);
        }

        if(  ballAbs.x >= 0.20 && !soyDelOeste()){

            Vec2 otros = cercaOponentes();

            Vec2 posi = new Vec2(0.3-pos.x,-pos.y);

            evitarColision(posi,otros);

            abstract_robot.setSteerHeading(curr_time, posi.t);
            abstract_robot.setSpeed(curr_time, 1.0);
        }
    }
    
    void defensa(){
    
        Vec2 tray = new Vec2();
        
        //Para una abertura y una entrada
        
        //cuando estamos en una abertura
        if ( portN.x > -0.5 && portN.x < -0.49 && soyDelOeste() ){

            //cerramos del lado correcto
            if( ball.y >= 0 ){

                tray.sett(Math.PI/2);

                //mira orientación de donde estas, si en esa, avanzas
                if( abstract_robot.getSteerHeading(curr_time) == Math.PI/2 ){
                    abstract_robot.setSteerHeading(curr_time, tray.t);
                    abstract_robot.setSpeed(curr_time, 1.0);
                }

                //si no, te pones en la dirección
                if( abstract_robot.getSteerHeading(curr_time) != Math.PI/2 ){
                    abstract_robot.setSteerHeading(curr_time, tray.t);
                    abstract_robot.setSpeed(curr_time, 0);
                }

            }

            //cerramos del lado correcto
            if( ball.y <= 0 ){

                tray.sett(3*Math.PI/2);

                //mira orientación de donde estas, si en esa, avanzas
                if( abstract_robot.getSteerHeading(curr_time) == 3*Math.PI/2 ){
                    abstract_robot.setSteerHeading(curr_time, tray.t);
                    abstract_robot.setSpeed(curr_time, 1.0);
                }

                //si no, te pones en la dirección
                if( abstract_robot.getSteerHeading(curr_time) != 3*Math.PI/2 ){
                    abstract_robot.setSteerHeading(curr_time, tray.t);
                    abstract_robot.setSpeed(curr_time, 0);
                }

            }

        }
        
        //cuando estamos en una entrada
        if ( portN.x >= -0.49 && soyDelOeste() ){

            //cerramos del lado correcto
            tray = new Vec2(portR.x,ball.y);
            abstract_robot.setSteerHeading(curr_time, tray.t);
            abstract_robot.setSpeed(curr_time, 1.0);

        }
        
        //cuando estamos dentro
        if ( portN.x <= -0.5 && soyDelOeste() ){

            // cerramos por donde estemos si no hay otro porportero...
            tray = new Vec2(portN.x,ball.y);
            abstract_robot.setSteerHeading(curr_time, tray.t);
            abstract_robot.setSpeed(curr_time, 1.0);

        }
        
        
        
        //Para una abertura y una entrada
        
        //cuando estamos en una abertura
        if ( portN.x < 0.5 && portN.x > 0.49 && !soyDelOeste() ){
            
            //cerramos del lado correcto
            if( ball.y >= 0 ){
                
                tray.sett(Math.PI/2);
                
                //mira orientación de donde estas, si en esa, avanzas
                if( abstract_robot.getSteerHeading(curr_time) == Math.PI/2 ){
                    abstract_robot.setSteerHeading(curr_time, tray.t);
                    abstract_robot.setSpeed(curr_time, 1.0);
                }
                
                //si no, te pones en la dirección
                if( abstract_robot.getSteerHeading(curr_time) != Math.PI/2 ){
                    abstract_robot.setSteerHeading(curr_time, tray.t);
                    abstract_robot.setSpeed(curr_time, 0);
                }
                
            }
            
            //cerramos del lado correcto
            if( ball.y <= 0 ){
                
                tray.sett(3*Math.PI/2);
                
                //mira orientación de donde estas, si en esa, avanzas
                if( abstract_robot.getSteerHeading(curr_time) == 3*Math.PI/2 ){
                    abstract_robot.setSteerHeading(curr_time, tray.t);
                    abstract_robot.setSpeed(curr_time, 1.0);
                }
                
                //si no, te pones en la dirección
                if( abstract_robot.getSteerHeading(curr_time) != 3*Math.PI/2 ){
                    abstract_robot.setSteerHeading(curr_time, tray.t);
                    abstract_robot.setSpeed(curr_time, 0);
                }
                
            }
            
        }
        
        //cuando estamos en una entrada
        if ( portN.x <= 0.49 && !soyDelOeste() ){
            
            //cerramos del lado correcto
            tray = new Vec2(portR.x,ball.y);
            abstract_robot.setSteerHeading(curr_time, tray.t);
            abstract_robot.setSpeed(curr_time, 1.0);
            
        }
        
        //cuando estamos dentro
        if ( portN.x >= 0.5 && !soyDelOeste() ){
            
            // cerramos por donde estemos si no hay otro porportero...
            tray = new Vec2(portN.x,ball.y);
            abstract_robot.setSteerHeading(curr_time, tray.t);
            abstract_robot.setSpeed(curr_time, 1.0);
            
        }
        
    }
    
    void delantero (){
            
            Vec2 ballEs = new Vec2 (ball.x,ball.y);
            
            
            // d equals ball.r. Beyond 0.3 the robot chases the ball directly; closer in, it
            // switches to orbiting for a shot.
            double d = Math.sqrt(ball.x*ball.x+ball.y*ball.y);
            
            if ( d > 0.3){
                abstract_robot.setSteerHeading(curr_time, ballEs.t);
                abstract_robot.setSpeed(curr_time, 1.0);
            }
        
            if ( d <= 0.3) irGol();
            
    }
    
    void irGol(){
    /*
     * determinar si vamos a avanzar, sino, como describir la circunferencia
     * podemos estar avanzando hacia fuera, por lo tanto hacia la porteria
     * o bien hacia dentro, que chocararemos la pelota contra otro jugador
     * ¿podriamos evitarlo
        */
      
        Vec2 TargetSpot = new Vec2(ball.x,ball.y);
        Vec2 GoalSpot = new Vec2();

        //el portero
        Vec2 ogoalkeeper = cercaDe(op,portR);
        Vec2 as = new Vec2();
        as.sett(abstract_robot.getSteerHeading(curr_time));
        as.setr(2);
        // The slope of the current heading. c is 0 because the line passes through the robot
        // itself. y is where that heading crosses the opponent goal's x, relative to this robot.
        double m = as.y/as.x;
        double c = 0;
        double y = m*portR.x+c;
        
        boolean tirar = false;
        
        //hay un top low corner?
        if( ogoalkeeper.y + pos.y <= 0 ){
            GoalSpot = new Vec2(portR.x,portR.y+0.20);
            // A kick is allowed only when the heading meets the goal line at absolute y between
            // 0.15 and 0.20, on the side away from the keeper. The mirrored band is used when the
            // keeper is high.
            tirar = y + pos.y <= 0.20  && y + pos.y >=0.15 ? true : false ; //midbot
        }
        
        if( ogoalkeeper.y + pos.y > 0 ){
            GoalSpot = new Vec2(portR.x,portR.y-0.20);
            tirar = y + pos.y >= - 0.20  && y + pos.y <=-0.15 ? true : false ;//mid top
        }
        
        //vector desde peota a donde se podria hacer el gol
        TargetSpot.sub(GoalSpot);
        
        //nos colocamos sobre una örbita para ir evitando el portero y las esquinas
        TargetSpot.setr(0.06);
        
        //volvemos a llevar la referencia a la bola
        TargetSpot.add(ball);
        
        abstract_robot.setSteerHeading(curr_time, TargetSpot.t);
        abstract_robot.setSpeed(curr_time, 1.0);
        
        //como hemos llegado allí y es nuestro campo
        if( soyDelOeste()&& abstract_robot.canKick(curr_time) && ball.x > 0 && tirar) 
            abstract_robot.kick(curr_time);
        
        //como hemos llegado allí y es campo contrario
        if( !soyDelOeste()&& abstract_robot.canKick(curr_time) && ball.x < 0 && tirar)
            abstract_robot.kick(curr_time);   
    }
    
    void bloqueador(){
    //pre: atacamos, el otro tiene un pivot (molestando), y el portero?		 
    //pos: podemos elegir mejor la posición-colocacion de modo q podamos estar
    //funcionar, si, bloquear la vision del portero????
        
        Vec2 nextmove = new Vec2(0.0, 0.0);
        //el porteroooooooo
        Vec2 ogoalkeeper = cercaDe(op,portR);
        // This shifts portR itself to a point 0.06 from the opponent keeper toward the goal. portR
        // is reread at the start of each TakeStep, so the change lasts only for the rest of this
        // step.
        portR.sub(ogoalkeeper);
        portR.setr(0.06);
        portR.add(ogoalkeeper);
        nextmove.sett(portR.t);
        nextmove.setr(1.0);
        Vec2 otros = cercaOponentes();
        // This is reference equality. Both helpers return array elements, so it is true only when
        // the nearest opponent is the keeper, and then no avoidance is applied.
        if (ogoalkeeper == otros)
            ;
        else
            evitarColision(nextmove,otros);
        abstract_robot.setSteerHeading(curr_time, nextmove.t);
        abstract_robot.setSpeed(curr_time, nextmove.r);
    }
    
    boolean atacamos(){
        
        for ( int i=0; i<nos.length; i++){
            
            //si la bola es de nosotros
            if ( soyDelOeste() && (nos[i].x+pos.x) > 0 && (ball.x+pos.x) > 0)
                return true;
            
            if ( !soyDelOeste() && (nos[i].x+pos.x) < 0 && (ball.x+pos.x) < 0)
                return true;
            
        }
        
        return false;
        
    }
    
    boolean tienenPortero(){
    // x = 1, termino medio de la mitad de campo hasta su porteria
        
        for ( int i=0; i<op.length; i++){
            // Any opponent deeper than absolute |x| 1.0 on their own side counts as having a
            // keeper.
            if ( soyDelOeste() && (op[i].x+pos.x) > 1.0)return true;
            if ( !soyDelOeste() && (op[i].x+pos.x) < -1.0) return true;
        }
        
        return false;
    }
    
    void evitarColision(Vec2 nextmove, Vec2 otros){
        Vec2 compa = cercaCompa();
        // The threshold is just under 0.084, the distance the inline note gives as the minimum
        // needed. The move points directly away from the neighbour at full speed. Teammates are
        // checked before opponents.
        if ( compa.r < 0.08399999999999999){ //parece que se necesitan como minimo 0.084 para alpha=0pi
            nextmove.setx(-compa.x);
            nextmove.sety(-compa.y);
            nextmove.setr(1);
        }else if( otros.r < 0.08399999999999999 ){
            nextmove.setx(-otros.x);
            nextmove.sety(-otros.y);
            nextmove.setr(1.0); 
        }
    }
    
    boolean opLejosBola(){
        for( int i=0; i< op.length; i++){
            
            double distOpBola =  Math.sqrt((op[i].x-ball.x)*(op[i].x-ball.x)+(op[i].y-ball.y)*(op[i].y-ball.y));
       
            // The ball counts as contested if any opponent is within 0.10 of it, or if it lies
            // inside the box of absolute y in [-0.5, 0.5] beyond x -1.23 (west) or 1.23 (east).
            if ( distOpBola <= 0.10) return false;
            
        }
        
        if( soyDelOeste() && ball.y+pos.y >= -0.5 &&
            ball.y+pos.y <= 0.5 && ball.x+pos.x < -1.23) return false;
        
        if( !soyDelOeste() && ball.y+pos.y >= -0.5 &&
            ball.y+pos.y <= 0.5 && ball.x+pos.x > 1.23) return false;
        
        return true;
        
    }
    
    void salirBloqPort(){
    
        Vec2 nextmove = new Vec2();
        
         //cual es el nuestro mas cercano a la porteria en dimensiones de nuestro campo
        Vec2 noso = nos[0];
        
        // Picks the teammate deepest toward our goal among those whose absolute y is in [-0.25,
        // 0.25]. It starts from nos[0] even when nos[0] lies outside that band, so nos must not be
        // empty.
        for ( int i=0; i< nos.length; i++){
                
            //la posicion es menor si es más cerca de nuestra porteria
            if ( soyDelOeste() && nos[i].x < noso.x && nos[i].y+pos.y >= -0.25 &&
                    nos[i].y+pos.y <= 0.25){
                noso = nos[i];
            }

            if ( !soyDelOeste() && nos[i].x > noso.x && nos[i].y+pos.y >= -0.25 &&
                    nos[i].y+pos.y <= 0.25){
                noso = nos[i];
            }
            
        }
        
        
        // Target a spot 0.3 out from our goal and 0.16 to the side opposite that teammate.
        if( noso.y+pos.y > 0 && soyDelOeste() ){//top filete entrada
            nextmove = new Vec2(portN.x+0.3,portN.y-0.16);
         }
        
        if( noso.y+pos.y <= 0 && soyDelOeste() ){//bottom filete salida
            nextmove = new Vec2(portN.x+0.3,portN.y+0.16);
        }
         

        if( noso.y+pos.y > 0 && !soyDelOeste() ){//top filete garante
            nextmove = new Vec2(portN.x-0.3,portN.y-0.16);
        }
    
        if( noso.y+pos.y <= 0 && !soyDelOeste() ){//bottom filete entrada
            nextmove = new Vec2(portN.x-0.3,portN.y+0.16);
        }
        
        abstract_robot.setSteerHeading(curr_time, nextmove.t);
        abstract_robot.setSpeed(curr_time, 1.0);
        
    }
    
    void irAPort(){
    
        Vec2 nextmove = new Vec2();
        
        //cual es el nuestro mas cercano a la porteria en dimensiones de nuestro campo
        
        Vec2 noso = nos[0];
        
        for( int i=0; i<nos.length; i++ ){
        
            //x > noso.x -- lo que se busca es el menor de la coordenada x
            if ( soyDelOeste() && nos[i].x < noso.x && nos[i].y+pos.y >= -0.25 &&
                nos[i].y+pos.y <= 0.25){
                noso = nos[i];
            }
            
            if ( !soyDelOeste() && nos[i].x > noso.x && nos[i].y+pos.y >= -0.25 &&
                nos[i].y+pos.y <= 0.25){
                noso = nos[i];
            }
        
        }
        
        //cual es el contrario mas cercano a nuestra porteria
        
        Vec2 opp = op[0];
        
        for( int i=0; i<op.length; i++ ){
            
            if ( soyDelOeste() && op[i].x < opp.x && op[i].y+pos.y >= -0.25 &&
                op[i].y+pos.y <= 0.25)
                opp = op[i];
            
            if ( !soyDelOeste() && op[i].x > opp.x && op[i].y+pos.y >= -0.25 &&
                op[i].y+pos.y <= 0.25)
                opp = op[i];
            
        }
        
        // Relative y values are compared here; both vectors share this robot as origin, so the
        // comparison matches absolute y.
        if( noso.y >= opp.y){

            nextmove = new Vec2(portN.x,portN.y-0.12);//mid top
            
        }
        
        if( noso.y < opp.y){
            
            nextmove = new Vec2(portN.x,portN.y+0.12);//mid bot
            
        }
        
        abstract_robot.setSteerHeading(curr_time, nextmove.t);
        abstract_robot.setSpeed(curr_time, 1.0);
        
    }
    
    boolean volver() {
        
        //buscar cercano
        //si alguien está en abertura, si
        //si no alguien está en porteria, si
        //si no
        
        Vec2 noso = nos[0];
        
        for( int i=0; i<nos.length; i++ ){
        
             if ( soyDelOeste() && nos[i].x < noso.x && nos[i].y+pos.y >= -0.25 &&
                nos[i].y+pos.y <= 0.25){
                noso = nos[i];
            }
            
            if ( !soyDelOeste() && nos[i].x > noso.x && nos[i].y+pos.y >= -0.25 &&
                nos[i].y+pos.y <= 0.25){
                noso = nos[i];
            }
        
        }
        
        // Returning is needed when we are within 0.4 of our goal and the deepest central teammate
        // is on the other side of the y axis. pos.y is absolute, while noso.y is relative.
        if( soyDelOeste() && portN.x < -0.4 && pos.y > 0 && noso.y < 0 ) return true;
        
        if( soyDelOeste() && portN.x < -0.4 && pos.y < 0 && noso.y > 0 )  return true;
        
        if( !soyDelOeste() && portN.x > 0.4 && pos.y > 0 && noso.y < 0 )  return true;
        
        if( !soyDelOeste() && portN.x > 0.4 && pos.y < 0 && noso.y > 0 ) return true;
        
        return false;
        
    }
    
    void desbloq(){
        
        Vec2 nextmove = new Vec2();
        
        if( soyDelOeste() ){
            nextmove = new Vec2(portN.x+0.4, portN.y);   
        }
        
        if( !soyDelOeste() ){
            nextmove = new Vec2(portN.x-0.4, portN.y);   
        }
        
        Vec2 otros = cercaOponentes();
            
        // Avoidance applies only once we are more than 0.2 from our goal on the x axis.
        if (soyDelOeste() && portN.x > -0.2) evitarColision(nextmove,otros);
        if (!soyDelOeste() && portN.x < 0.2) evitarColision(nextmove,otros);
            
        abstract_robot.setSteerHeading(curr_time, nextmove.t);
        abstract_robot.setSpeed(curr_time, 1.0);
        
    }
        
        
    Vec2 cercaCompa(){
        
        // The sentinel far point is returned when there are no teammates, so callers' distance
        // checks then fail harmlessly.
        Vec2 closest = new Vec2(99999.0,0);

        for (int i=0; i<nos.length; i++)
	    if (nos[i].r < closest.r)
		closest = nos[i];
        return closest;
        
    }
    
    Vec2 cercaDe( Vec2[] objects, Vec2 point){
            	double dist = 99999.0; //infinito
    	Vec2 result = new Vec2(0,0);
    	Vec2 temp = new Vec2(0,0);
    	for(int i = 0; i < objects.length; i ++) {
	    // Is distance to (point+objects[i]) smaller than current min?
	    temp.sett(objects[i].t);
	    temp.setr(objects[i].r);
	    temp.sub(point);
	    if (temp.r < dist) {
		result = objects[i];
		dist = temp.r;
	    }
	}
	// (0,0) is returned when objects is empty.
	return result;
    }
    
    
    Vec2 cercaOponentes(){
        
        Vec2 closest = new Vec2(99999.0,0);

        for (int i=0; i<op.length; i++)
	    if (op[i].r < closest.r)
		closest = op[i];
        return closest;
        
    }
    
    boolean porteroBloq (){
        
        Vec2 noso = nos[0];
        
            for( int i=0; i<nos.length; i++ ){
        
                if ( soyDelOeste() && nos[i].x < noso.x )
                    noso = nos[i];
            
                if ( !soyDelOeste() && nos[i].x > noso.x)
                    noso = nos[i];
        
            }
        
            for ( int i=0; i< op.length; i++){
                
                double distOpBola =  Math.sqrt((op[i].x-noso.x)*(op[i].x-noso.x) +
                    (op[i].y-noso.y)*(op[i].y-noso.y));
       
            // The keeper counts as pressed if any opponent is within 0.13 of our deepest teammate.
            if ( distOpBola <= 0.13) return true;
            
            }
        
        return false;
        
    }
    
    boolean cercaPort (){
        
        boolean b = false;
        
        // True once our goal is within 0.15 of the robot on the x axis.
        if( soyDelOeste() && portN.x > -0.15 )
            b =  true;
    
       if( !soyDelOeste() && portN.x < 0.15 )
            b =  true;
       
       return b;
        
    }
    
    boolean juntosylibre (){ //and el espacio
        
        Vec2 noso = nos[0];
        
        for( int i=0; i<nos.length; i++ ){
        
            //x > noso.x -- lo que se busca es el menor de la coordenada x
            if ( soyDelOeste() && nos[i].x < noso.x && nos[i].y+pos.y >= -0.25 &&
                nos[i].y+pos.y <= 0.25){
                noso = nos[i];
            }
            
            if ( !soyDelOeste() && nos[i].x > noso.x && nos[i].y+pos.y >= -0.25 &&
                nos[i].y+pos.y <= 0.25){
                noso = nos[i];
            }
        
        }
        
        Vec2 opp = op[0];
        
        for( int i=0; i<op.length; i++ ){
            
            if ( soyDelOeste() && op[i].x < opp.x && op[i].y+pos.y >= -0.25 &&
                op[i].y+pos.y <= 0.25)
                opp = op[i];
            
            if ( !soyDelOeste() && op[i].x > opp.x && op[i].y+pos.y >= -0.25 &&
                op[i].y+pos.y <= 0.25)
                opp = op[i];
            
        }
        
        double dnoso  = Math.sqrt(noso.x*noso.x+noso.y*noso.y);     
        
        // This returns true only when the deepest central teammate is within 0.07 of us on the
        // other side of the y axis, and the deepest central opponent is a further 0.05 beyond it.
        if( dnoso <= 0.07 ){
            
            if( pos.y > 0 && noso.y < 0 && opp.y < noso.y-0.05 ) return true;
        
            if( pos.y < 0 && noso.y > 0 && opp.y > noso.y+0.05 ) return true;
            
        }
            
            
        
        return false;
    }
    
    boolean nadieBloqPortero(){

    //cual es el nuestro mas cercano a nuestra porteria
        Vec2 noso = nos[0];

        for( int i=0; i<nos.length; i++ ){

            //x > noso.x -- lo que se busca es el menor de la coordenada x
            if ( soyDelOeste() && nos[i].x < noso.x ){
                noso = nos[i];
            }

            if ( !soyDelOeste() && nos[i].x > noso.x){
                noso = nos[i];
            }

        }

        //buscamos si alguien está cerca del nuestro mas cercano
        for ( int i=0; i< op.length; i++){

            double distOpBola =  Math.sqrt((noso.x-op[i].x)*(noso.x-op[i].x) +
                    (noso.y-op[i].y)*(noso.y-op[i].y) );

            // Any opponent within 0.20 of our deepest teammate, or any opponent inside our box
            // (|x| beyond 1.13, |y| ≤ 0.5), counts as a block.
            if ( distOpBola <= 0.20) return false;

        }
        
        for ( int i=0; i< op.length; i++){
            
            if ( soyDelOeste() && op[i].x+pos.x < -1.13 &&
              op[i].y+pos.y >= -0.5 && op[i].y+pos.y <= 0.5)   return false;
            
            if ( ! soyDelOeste() && op[i].x+pos.x > 1.13 &&
            op[i].y+pos.y >= -0.5 && op[i].y+pos.y <= 0.5)   return false;

        }

        return true;

    }
    
    int quienMeBloq (){
    
        for( int i=0; i<obs.length; i++){
        
            double d = Math.sqrt( obs[i].x*obs[i].x+obs[i].y*obs[i].y );
            
            // This returns the first obstacle found within 0.11, not necessarily the nearest; it
            // returns -1 when there is none.
            if ( d <= 0.11 ) return i;
            
        }
        
        return -1;
        
    }
    
    boolean soyDelOeste(){
        // Our side is decided by the sign of our goal's absolute x: negative means west.
        if ( portN.x+pos.x < 0) return true;
        return false;
    }
    
}
